/*
 * Moves from the entry screen to LoginActivity; CLEAR_TOP drops screens above an existing
 * LoginActivity, and finishing Main keeps it off the back stack.
 */
package com.jaldador.babyvaccin.activity;

import android.content.Intent;

final class MainRedirectRunnable implements Runnable {
	
	MainRedirectRunnable(Main activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Intent intent = new Intent(activity, 
				LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.activity.startActivity(intent);
		activity.activity.finish();
	}
	
	private final Main activity;
}
