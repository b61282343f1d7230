package com.jaldador.babyvaccin.activity;

import com.jaldador.babyvaccin.helper.TaskCallback;

/**
 * Start, success and error are all ignored, so the task outcome has no effect here.
 */
final class MainFrameEventHandler implements TaskCallback {
	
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
	public void onStart() {

	}
	private final MainFrameActivity activity;
}
