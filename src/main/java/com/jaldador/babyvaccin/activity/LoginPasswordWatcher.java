/*
 * Shows the login screen's password hint only while the password field is empty; INVISIBLE rather
 * than GONE keeps the layout from shifting when the hint hides.
 */
package com.jaldador.babyvaccin.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class LoginPasswordWatcher implements TextWatcher {
	
	LoginPasswordWatcher(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
        if(s.length() == 0) {
        	activity.loginPasswordHint.setVisibility(View.VISIBLE);
        } else {
        	activity.loginPasswordHint.setVisibility(View.INVISIBLE);
        }
	}

	/**
	 * Left empty because the hint depends only on the final text length, which afterTextChanged
	 * reads.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, 
			int start, int count, int after) {
	
	}
	
	@Override
	public void onTextChanged(CharSequence s, 
			int start, int before, int count) {

	}
	
	private final LoginActivity activity;
}
