package com.jaldador.babyvaccin.activity;

import com.jaldador.babyvaccin.LocationCallback;

//接种地点
//获取定位信息回调
final class CityListLocationCallback implements LocationCallback {
    
	CityListLocationCallback(CityListActivity paramCityListActivity) {
	    super();
        this.activity = paramCityListActivity;
    }
    
    /**
     * This only starts the clinic lookup; the location client keeps running until
     * CityListLocateCallback stops it on success or error.
     */
    @Override
    public final void onLocationResult(double d, double d1, String s) {
    	//读取定位点附近的医院
        activity.clinicService.reportLocation(d, d1, s, new CityListLocateCallback(this));
    }
    
    //当前CityListActivity
    final CityListActivity activity;
}
