package com.jaldador.babyvaccin.activity;

import com.jaldador.babyvaccin.LocationCallback;

/**
 * Forwards a location fix to MainFrameActivity. Longitude comes before latitude in both
 * signatures.
 */
final class MainFrameLocationHandler implements LocationCallback {
	
	MainFrameLocationHandler(MainFrameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLocationResult(double longitude, double latitude, String cityName) {
		MainFrameActivity.handleLocation(activity, longitude, latitude, cityName);
	}
	
	private final MainFrameActivity activity;
}
