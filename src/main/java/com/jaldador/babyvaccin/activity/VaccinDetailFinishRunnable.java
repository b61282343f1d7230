/*
 * Delayed close of the vaccine detail screen, posted by VaccinDetailResultHandler after a
 * successful update.
 */
package com.jaldador.babyvaccin.activity;

final class VaccinDetailFinishRunnable implements Runnable {
	
	VaccinDetailFinishRunnable(VaccinDetailResultHandler owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.activity.finish();
	}
		
	private final VaccinDetailResultHandler owner;
	
}
