/*
 * Delayed step after a successful registration that passes the activity to
 * RegisterActivity.finishWithResult.
 */
package com.jaldador.babyvaccin.activity;

final class RegisterFinishRunnable implements Runnable {
	
	RegisterFinishRunnable(RegisterResultHandler owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		RegisterActivity.finishWithResult(owner.activity);
	}
	
	private final RegisterResultHandler owner;
}
