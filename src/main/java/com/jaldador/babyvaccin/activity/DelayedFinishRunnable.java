/*
 * When run, finishes the password reset screen through GetPwdActivity.finishWithSuccess, reached
 * via the stored callback's activity.
 */
package com.jaldador.babyvaccin.activity;

final class DelayedFinishRunnable implements Runnable {
	final GetPwdCallback callback;

	DelayedFinishRunnable(GetPwdCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		GetPwdActivity.finishWithSuccess(callback.activity);
	}

}
