package com.jaldador.babyvaccin.activity;

import com.jaldador.babyvaccin.LocationCallback;

/**
 * Forwards a location fix to MainFrameActivity, latitude first, as LocationReceiver sends it.
 */
final class MainFrameLocationHandler implements LocationCallback {
	
	MainFrameLocationHandler(MainFrameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLocationResult(double latitude, double longitude, String address) {
		MainFrameActivity.uploadLocation(activity, latitude, longitude, address);
	}
	
	private final MainFrameActivity activity;
}
