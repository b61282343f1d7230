/*
 * Drives the city list screen through a load. onStart hides the list and shows the loading view.
 * onError shows the list again without changing it. onSuccess hides the loading view, stores
 * clinicService.getCities() in activity.cities, renders the cities with showCities and shows the
 * list.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;

import com.jaldador.babyvaccin.helper.TaskCallback;

//接种地点
//加载城市信息回调
final class CityListCityLoadCallback implements TaskCallback {
	
	CityListCityLoadCallback(CityListProvinceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		// A start puts the screen into the loading state.
		activity.cityListView.setVisibility(View.GONE);
		activity.loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onError(String s) {
		// On error the list reappears with whatever cities it held before, and no message is
		// shown.
		activity.loadingView.setVisibility(View.GONE);
		activity.cityListView.setVisibility(View.VISIBLE);
	}
	
    //接种地点
	//位置选择：位置信息读取加载完成
    //不显示"信息加载中，请稍候..."
    //保存城市信息
    //显示城市信息
    @Override
    public final void onSuccess() {
    	//不显示"信息加载中，请稍候..."
    	activity.loadingView.setVisibility(View.GONE);
    	//保存城市信息
        activity.cities = activity.clinicService.getCities();
        //显示城市信息
        CityListProvinceActivity.showCities(activity);
        activity.cityListView.setVisibility(View.VISIBLE);
        System.out.println("citys:" + activity.cities.size());
    }
    
	final CityListProvinceActivity activity;
}
