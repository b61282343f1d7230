/*
 * Handles the loading of province names for CityListActivity. On success it hides the loading
 * view, stores clinicService.getProvinces() in provinceNames and shows them. On error it only
 * hides the loading view.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;

import com.jaldador.babyvaccin.helper.TaskCallback;

//接种地点
//位置选择部分
//读取省级地址回调
final class CityListProvinceLoadCallback implements TaskCallback {
	
	CityListProvinceLoadCallback(CityListActivity activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * The start of the load changes nothing on the screen.
	 */
	@Override
	public final void onStart() {}
	//接种地点：位置选择：读取省级地址失败
	//不显示"地址信息加载中，请稍候..."
	@Override
	public final void onError(String s) {
		// No message is shown on error, and provinceNames keeps whatever it held.
		activity.provinceView.setVisibility(View.GONE);
	}

	//接种地点：位置选择：读取省级地址成功
	//不显示"地址信息加载中，请稍候..."
	//保存省级地址
	//显示省级地址
	@Override
	public final void onSuccess() {
		//不显示"地址信息加载中，请稍候..."
		activity.provinceView.setVisibility(View.GONE);
		//保存省级地址
		activity.provinceNames = activity.clinicService.getProvinces();
		//显示省级地址
		CityListActivity.showProvinces(activity);
        System.out.println("provinces:" + activity.provinceNames.size());
	}

	//当前CityListActivity
	final CityListActivity activity;
}
