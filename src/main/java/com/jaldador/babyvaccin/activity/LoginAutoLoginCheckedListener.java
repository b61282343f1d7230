/*
 * Keeps the login form's two boxes consistent: checking auto login also checks remember password
 * if it is still clear, while clearing auto login leaves remember password as it is.
 */
package com.jaldador.babyvaccin.activity;

import android.widget.CompoundButton;

final class LoginAutoLoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	LoginAutoLoginCheckedListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean state) {
		// checking this box also turns on remembering the password
		if (state && !activity.rememberPwdCheckBox.isChecked()) {
			activity.rememberPwdCheckBox.setChecked(state);
		}
	}
	
	private final LoginActivity activity;
}
