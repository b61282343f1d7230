package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens password recovery from the login screen.
 */
final class LoginForgotPwdClickListener implements View.OnClickListener {
	
	LoginForgotPwdClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
    	Intent intent = new Intent(activity.activity, GetPwdActivity.class);
    	// Request code 1: LoginActivity puts the returned phone back into the form.
    	activity.startActivityForResult(intent, 1);
	}
	
	private final LoginActivity activity;
}
