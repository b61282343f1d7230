/*
 * Shows a web knowledge-base page for the vaccine passed under "VaccinInfo". The vaccine's name
 * becomes the title, and the page address is built from its id. A TabController switches among the
 * loading layout, the web view, the network-disabled layout and the no-data text.
 * VaccinKBWebViewClient is given the activity, and the refresh button goes to
 * VaccinKBLoadClickListener. onCreate starts the load and shows the loading tab.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.helper.TabController;
import com.jaldador.babyvaccin.model.VaccineItem;

public class VaccinKBActivity extends Activity {
	/**
	 * These fields are package-visible, so the web client and refresh listener can reach the
	 * controller, address and view.
	 */
	TabController tabController;
	String url;

	WebView webView;

	private TextView titleView;
	private Button backButton;
	private View networkDisabledLayout, loadingLayout;
	private Button refreshButton;
	private TextView noDataView;
	private VaccineItem vaccinInfo;

	/**
	 * Called by the web client when loading fails, so the finished page shows as offline.
	 */
	static void setLoadFailed(VaccinKBActivity activity) {
		// The flag is only ever set to true here, and nothing shown sets it back to false.
		activity.loadFailed = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("VaccinKBActivity", "onCreate...");

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_vaccin_kb);

		// Title
		titleView = (TextView) findViewById(R.id.title_with_back_title_btn_mid);

		backButton = (Button) findViewById(R.id.title_with_back_title_btn_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new VaccinKBCloseClickListener(this));

		noDataView = (TextView) findViewById(R.id.tv_no_data);

		// Network Relative
		networkDisabledLayout = findViewById(R.id.layout_network_disabled);
		loadingLayout = findViewById(R.id.fullscreen_loading_style);
		refreshButton = (Button) findViewById(R.id.bt_refresh);
		refreshButton.setOnClickListener(new VaccinKBLoadClickListener(this));
		webView = (WebView) findViewById(R.id.webview);
		webView.setWebViewClient(new VaccinKBWebViewClient(this));
		tabController = new TabController();
		// The views are passed loading, web view, network-disabled, no-data, and the index given
		// to showTab below must match that order.
		tabController.setTabs(loadingLayout, webView, networkDisabledLayout, noDataView);

		// Intent
		Intent intent = getIntent();
		// The extra must be present, because the title and the address both read from vaccinInfo.
		vaccinInfo = (VaccineItem) intent.getSerializableExtra("VaccinInfo");
		titleView.setText(vaccinInfo.getVaccineName());

		// WebView
		url = String.format("http://app.vaccin-server.example:8081/babyvaccin/vaccinkb.jsp?id=%s",
				vaccinInfo.getId());

		// The load begins before the loading tab is shown, and both calls run on the UI thread
		// within onCreate.
		webView.loadUrl(url);
		// 0: loading tab
		tabController.showTab(0);
	}

	/**
	 * Stays false until setLoadFailed is called.
	 */
	boolean loadFailed = false;

}
