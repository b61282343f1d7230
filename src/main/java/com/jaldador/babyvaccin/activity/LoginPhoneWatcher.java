/*
 * Shows the login screen's name hint only while the phone field is empty; INVISIBLE rather than
 * GONE keeps the layout from shifting when the hint hides.
 */
package com.jaldador.babyvaccin.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class LoginPhoneWatcher implements TextWatcher {
	
	LoginPhoneWatcher(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
        if(s.length() == 0) {
        	activity.loginNameHint.setVisibility(View.VISIBLE);
        } else {
        	activity.loginNameHint.setVisibility(View.INVISIBLE);
        }
	}

	/**
	 * Left empty because the hint depends only on the final text length.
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
