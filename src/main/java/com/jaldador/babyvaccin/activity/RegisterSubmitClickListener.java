/*
 * Validates the registration form in order, phone, code, password, confirmation, stopping at the
 * first failure with a toast, and only then calls registerUser. Trimmed values are stored on the
 * activity as each check passes, so an early return can leave phone, randCode or password already
 * updated.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;
import android.widget.Toast;

final class RegisterSubmitClickListener implements View.OnClickListener {
	
	RegisterSubmitClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		if (activity.loginNameEdit.getText() == null) {
			Toast.makeText(activity.activity, "请输入手机号码.", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.phone = activity.loginNameEdit.getText().toString().trim();
		// Exactly 11 characters after trimming are required; 10 or 12 fail with the same prompt as
		// an empty field.
		if (activity.phone.length() != 11) {
			Toast.makeText(activity.activity, "请输入手机号码.", Toast.LENGTH_SHORT).show();
			return;			
		}
		if (activity.randCodeEdit.getText() == null) {
			Toast.makeText(activity.activity, "请输入手机验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.randCode = activity.randCodeEdit.getText().toString().trim();
		// The code must be exactly 6 characters after trimming.
		if (activity.randCode.length() != 6) {
			Toast.makeText(activity.activity, "请输入手机验证码", Toast.LENGTH_SHORT).show();
			return;			
		}
		if (activity.passwordEdit.getText() == null) {
			Toast.makeText(activity.activity, "请输入密码.", Toast.LENGTH_SHORT).show();
			return;			
		}
		activity.password = activity.passwordEdit.getText().toString().trim();
		// At least 6 characters with no upper limit here; "abc12", with 5, fails.
		if (activity.password.length() < 6) {
			Toast.makeText(activity.activity, "请输入密码.", Toast.LENGTH_SHORT).show();
			return;
		}
		if (activity.confirmPasswordEdit.getText() == null) {
			Toast.makeText(activity.activity, "请输入确认密码.", Toast.LENGTH_SHORT).show();
			return;			
		}
		// The confirmation is trimmed as the password is.
		String tmp = activity.confirmPasswordEdit.getText().toString().trim();
		// Compares against the stored trimmed password, so " abc123 " in the confirmation matches
		// "abc123".
		if (!tmp.equals(activity.password)) {
			Toast.makeText(activity.activity, "密码不一致.", Toast.LENGTH_SHORT).show();
			return;
		}		
		activity.registerNetwork.registerUser(activity.phone, 
				activity.password, activity.randCode);
	}

	private final RegisterActivity activity;
}
