/*
 * Dialog button handler that marks the application as logged out, then closes the main frame
 * screen.
 */
package com.jaldador.babyvaccin.activity;

import android.content.DialogInterface;

final class MainFrameLogoutListener implements DialogInterface.OnClickListener {
	
	MainFrameLogoutListener(MainFrameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.app.setLoggedIn(false);
		activity.finish();
	}
	
	private final MainFrameActivity activity;
}
