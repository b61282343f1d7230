package com.jaldador.babyvaccin.activity;

import com.jaldador.babyvaccin.helper.LocationListener;

/**
 * Success, error and cancel are all ignored, so the task outcome has no effect here.
 */
final class MainFrameEventHandler implements LocationListener {
	
	MainFrameEventHandler(MainFrameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess() {

	}
	
	@Override
	public void onError(String msg) {

	}
	
	@Override
	public void onCancel() {

	}
	private final MainFrameActivity activity;
}
