/*
 * Checks the password reset form when it is submitted and calls GetPwdActivity.resetPassword only
 * if every check passes. The fields are read in order: phone, code, new password, confirmation.
 * Each value is trimmed and stored on the activity, where the reset reads it. The first failing
 * check shows a toast and stops the whole submit.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;
import android.widget.Toast;

final class GetPwdSubmitListener implements View.OnClickListener {
	final GetPwdActivity activity;

	GetPwdSubmitListener(GetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// A null text counts as missing; an empty field is caught by the length check below
		// instead.
		if (activity.loginNameInput.getText() == null) {
			Toast.makeText(this.activity.activity, "请输入手机号码.", Toast.LENGTH_SHORT).show();
			return;
		}

		activity.loginName = activity.loginNameInput.getText().toString().trim();
		// The trimmed number must be exactly 11 characters, so an entry of 10 or 12 characters is
		// rejected.
		if (activity.loginName.length() != 11) {
			Toast.makeText(this.activity.activity, "请输入手机号码.", Toast.LENGTH_SHORT).show();
			return;
		}

		if (activity.randCodeInput.getText() == null) {
			Toast.makeText(this.activity.activity, "请输入手机验证码", Toast.LENGTH_SHORT).show();
			return;
		}

		activity.randCode = activity.randCodeInput.getText().toString().trim();
		// The code must be exactly 6 characters after trimming.
		if (activity.randCode.length() != 6) {
			Toast.makeText(this.activity.activity, "请输入手机验证码", Toast.LENGTH_SHORT).show();
			return;
		}

		if (activity.passwordInput.getText() == null) {
			Toast.makeText(this.activity.activity, "请输入新密码.", Toast.LENGTH_SHORT).show();
			return;
		}

		activity.newPassword = activity.passwordInput.getText().toString().trim();
		// Any password of 6 or more characters passes; there is no upper bound.
		if (activity.newPassword.length() < 6) {
			Toast.makeText(this.activity.activity, "请输入新码.", Toast.LENGTH_SHORT).show();
			return;
		}

		if (activity.confirmPasswordInput.getText() == null) {
			Toast.makeText(this.activity.activity, "请输入确认密码.", Toast.LENGTH_SHORT).show();
			return;
		}

		// The confirmation is trimmed as the password is.
		if (!activity.confirmPasswordInput.getText().toString().trim().equals(activity.newPassword)) {
			Toast.makeText(this.activity.activity, "密码不一致.", Toast.LENGTH_SHORT).show();
			return;
		}

		// All four fields have passed, and their values are already stored on the activity.
		GetPwdActivity.resetPassword(activity);
	}

}
