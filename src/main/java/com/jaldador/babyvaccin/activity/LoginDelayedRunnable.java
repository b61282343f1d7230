/*
 * When run, logs in through the activity's login service with the name and password currently held
 * on LoginActivity.
 */
package com.jaldador.babyvaccin.activity;

final class LoginDelayedRunnable implements Runnable {
	
	LoginDelayedRunnable(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public void run() {
		activity.loginService.login(activity.loginName, activity.loginPassword);
	}
	
	private final LoginActivity activity;
}
