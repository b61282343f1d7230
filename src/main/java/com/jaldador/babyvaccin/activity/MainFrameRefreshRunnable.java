/*
 * Periodic main frame work: re-arms the push alarm on the activity, then checks for an app update.
 */
package com.jaldador.babyvaccin.activity;

final class MainFrameRefreshRunnable implements Runnable {
	
	MainFrameRefreshRunnable(MainFrameActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public void run() {
		activity.schedulePushAlarm();
		MainFrameActivity.checkUpdate(activity);
	}
	
	private final MainFrameActivity activity;
}
