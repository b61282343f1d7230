/*
 * Reports the password reset task's outcome to the user. An error shows its message as a short
 * toast. Success shows a toast and then finishes the screen one second later through a
 * DelayedFinishRunnable.
 */
package com.jaldador.babyvaccin.activity;

import android.os.Handler;
import android.widget.Toast;

import com.jaldador.babyvaccin.helper.TaskCallback;

/**
 * Result of the password reset request; the start is ignored.
 */
final class GetPwdCallback implements TaskCallback {
	final GetPwdActivity activity;

	GetPwdCallback(GetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onError(String s) {
		Toast.makeText(activity.activity, s, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess() {
		Toast.makeText(activity.activity, "修改密码成功.", Toast.LENGTH_SHORT).show();
		// new Handler() binds to the calling thread's Looper, so onSuccess must run on a thread
		// that has one.
		Handler handler = new Handler();
		handler.postDelayed(new DelayedFinishRunnable(this), 1000L);
	}

}
