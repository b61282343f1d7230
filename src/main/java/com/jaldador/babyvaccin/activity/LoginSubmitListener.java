/*
 * Checks the login form on submit and passes the trimmed name and password to the login service.
 * Both values are stored on the activity before the call.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;
import android.widget.Toast;

final class LoginSubmitListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginSubmitListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.loginNameInput.getText() == null) {
			Toast.makeText(activity.activity, "请输入手机号码.", Toast.LENGTH_SHORT).show();
			return;
		}

		this.activity.loginName = activity.loginNameInput.getText().toString().trim();
		// After trimming, the name must be exactly 11 characters; otherwise the same prompt is
		// shown as when it is missing.
		if (activity.loginName.length() != 11) {
			Toast.makeText(activity.activity, "请输入手机号码.", Toast.LENGTH_SHORT).show();
			return;
		}

		if (activity.loginPasswordInput.getText() == null) {
			Toast.makeText(activity.activity, "请输入密码.", Toast.LENGTH_SHORT).show();
			return;
		}

		// The password gets no length check, so an empty password still reaches the login service.
		this.activity.loginPassword = activity.loginPasswordInput.getText().toString().trim();
		activity.loginService.login(this.activity.loginName, this.activity.loginPassword);
	}

}
