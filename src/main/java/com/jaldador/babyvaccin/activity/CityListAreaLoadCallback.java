package com.jaldador.babyvaccin.activity;

import android.view.View;

import com.jaldador.babyvaccin.helper.TaskCallback;

//地点选择
//读取接种地点信息回调
final class CityListAreaLoadCallback implements TaskCallback {

	CityListAreaLoadCallback(CityListCityActivity activity) {
		super();
		this.activity = activity;
	}

	//隐藏列表，显示"地址信息读取中"
	@Override
	public final void onStart() {
		// A start puts the screen into the loading state, hiding the list behind the loading
		// text.
		activity.clinicListView.setVisibility(View.GONE);
		activity.loadingView.setVisibility(View.VISIBLE);
	}

	//读取接种地点信息失败回调
	@Override
	public final void onError(String s) {
		// On error the list reappears with whatever clinics it held before.
		activity.loadingView.setVisibility(View.GONE);
		activity.clinicListView.setVisibility(View.VISIBLE);
	}
	
    //接种地点：
    //读取接种地点信息成功
    //保存接种地点信息
    //显示接种地点信息
    @Override
    public final void onSuccess() {
    	//保存接种地点信息
    	activity.clinics = activity.clinicService.getInjectAddresses();
        // Throws if getInjectAddresses returned null, before the list is shown or the loading
        // text is hidden.
        System.out.println("areas:" + activity.clinics.size());
        //显示接种地点信息
        CityListCityActivity.showClinics(activity);
        //隐藏"地址信息读取中"
        activity.loadingView.setVisibility(View.GONE);
        //显示接种地点列表
        activity.clinicListView.setVisibility(View.VISIBLE);
    }
    
	final CityListCityActivity activity;
}
