/*
 * Back button on the registration screen that asks for confirmation through the exit dialog
 * instead of closing.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;

final class RegisterBackListener implements View.OnClickListener {
	
	RegisterBackListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showExitDialog();
	}

	private final RegisterActivity activity;
}
