/*
 * Yes button of the decline prompt: sends the vaccine update with status 2 and the vaccine's
 * existing date, using the detail screen held by the prompt listener.
 */
package com.jaldador.babyvaccin.activity;

import android.content.DialogInterface;

final class VaccinUnsubscribeOkListener implements DialogInterface.OnClickListener {
	
	VaccinUnsubscribeOkListener(VaccinUnsubscribePromptClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// status 2: not to be vaccinated
    	owner.owner.vaccinLoader.updateVaccin(
    			owner.owner.getLoginName(), owner.owner.vaccinInfo.getId(), 
    			2, owner.owner.vaccinInfo.getDate());		
	}
	
	private final VaccinUnsubscribePromptClickListener owner;
}
