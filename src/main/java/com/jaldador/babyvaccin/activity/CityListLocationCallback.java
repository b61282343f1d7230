/*
 * Receives a location fix for CityListActivity and reports it to the clinic service. The nearby
 * clinics then arrive through CityListLocateCallback, which stops the location client and shows
 * either the clinics or the failure text.
 */
package com.jaldador.babyvaccin.activity;

import com.jaldador.babyvaccin.LocationCallback;

//接种地点
//获取定位信息回调
final class CityListLocationCallback implements LocationCallback {
    
	CityListLocationCallback(CityListActivity activity) {
	    super();
        this.activity = activity;
    }
    
    @Override
    public final void onLocationResult(double latitude, double longitude, String address) {
    	//读取定位点附近的医院
        activity.clinicService.reportLocation(latitude, longitude, address, new CityListLocateCallback(this));
    }
    
    //当前CityListActivity
    final CityListActivity activity;
}
