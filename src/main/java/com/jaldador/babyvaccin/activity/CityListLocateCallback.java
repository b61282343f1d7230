package com.jaldador.babyvaccin.activity;

import android.view.View;

import com.jaldador.babyvaccin.helper.TaskCallback;

//接种地点
//读取定位点附近的医院回调
final class CityListLocateCallback implements TaskCallback {
    
    /**
     * Success and error both stop the location client first so it sends no further fixes.
     * nearbyClinics must be set before showNearbyClinics reads it.
     */
    CityListLocateCallback(CityListLocationCallback locationCallback) {
        super();
        this.locationCallback = locationCallback;
    }
    
    /**
     * The start leaves the location client running and the locating text in place.
     */
    @Override
    public final void onStart() {}

    //定位服务停止
    //定位失败
    @Override
    public final void onError(String s) {
    	//定位服务停止
        locationCallback.activity.locationClient.stop();
        //定位失败
        locationCallback.activity.locateView.setText("定位失败，请手工选择");
    }
    
    //定位服务停止
    //隐藏"定位中..."
    //保存定位点附近的医院
    //显示定位点附近的医院
    @Override
    public final void onSuccess() {
    	//定位服务停止
        locationCallback.activity.locationClient.stop();
        //隐藏"定位中..."
        locationCallback.activity.locateView.setVisibility(View.GONE);
        //保存定位点附近的医院
        locationCallback.activity.nearbyClinics = locationCallback.activity.clinicService.getNearby();
        //显示定位点附近的医院
        CityListActivity.showNearbyClinics(locationCallback.activity);
    }
    
    //当前CityListLocationCallback
    final CityListLocationCallback locationCallback;
}
