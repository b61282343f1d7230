/*
 * Counterpart of the auto login listener: clearing remember password also clears auto login, while
 * checking remember password leaves auto login unchanged.
 */
package com.jaldador.babyvaccin.activity;

import android.widget.CompoundButton;

final class LoginRememberPwdCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	LoginRememberPwdCheckedListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean state) {
		// auto login cannot stay on once this box is cleared
		if (!state && activity.autoLoginCheckBox.isChecked()) {
			activity.autoLoginCheckBox.setChecked(state);
		}
	}
	
	private final LoginActivity activity;
}
