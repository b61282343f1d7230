/*
 * Confirm button of the vaccination prompt: sends the update for the shown vaccine with status 0
 * and its existing date, using the detail screen held by the prompt listener.
 */
package com.jaldador.babyvaccin.activity;

import android.content.DialogInterface;

final class VaccinConfirmOkListener implements DialogInterface.OnClickListener {
	
	VaccinConfirmOkListener(VaccinConfirmPromptClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// status 0: vaccinated on schedule
    	owner.owner.vaccinLoader.updateVaccin(
    			owner.owner.getLoginName(), owner.owner.vaccinInfo.getId(), 
    			0, owner.owner.vaccinInfo.getDate());		
	}
	
	private final VaccinConfirmPromptClickListener owner;
}
