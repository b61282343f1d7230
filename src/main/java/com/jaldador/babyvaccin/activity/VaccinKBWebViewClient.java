package com.jaldador.babyvaccin.activity;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

//疫苗知识页面
// 页面加载完成
// 加载错误处理
final class VaccinKBWebViewClient extends WebViewClient {
	
	VaccinKBWebViewClient(VaccinKBActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onPageFinished(WebView webView, String url) {
    	Log.d("VaccinKBActivity", "onPageFinished");
        // Tab 1 (the page) while activity.loadFailed is false, 2 (offline) once it is true; this runs
        // for every finished page, including links opened through shouldOverrideUrlLoading.
        if(!activity.loadFailed) {
        	activity.tabController.showTab(1);
        }else {
        	activity.tabController.showTab(2);
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    	Log.d("VaccinKBActivity", "onReceivedError");
    	VaccinKBActivity.setLoadFailed(activity);
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
    	// Loading the link here and returning true keeps navigation inside this WebView instead of
    	// passing the URL to another app.
    	webView.loadUrl(url);
    	return true;
    }
    
    final VaccinKBActivity activity;
}
