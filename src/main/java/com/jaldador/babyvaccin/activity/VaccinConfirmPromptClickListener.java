/*
 * Opens a confirmation dialog naming owner.vaccinInfo's vaccine. Only the yes button acts, through
 * a VaccinConfirmOkListener given this listener. Cancel has a null listener, so it just closes the
 * dialog.
 */
package com.jaldador.babyvaccin.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks to confirm on-time vaccination. Nothing changes until the yes button is pressed.
 */
final class VaccinConfirmPromptClickListener implements View.OnClickListener {
	
	VaccinConfirmPromptClickListener(VaccinDetailActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// The message is built at click time from the vaccine name current then.
		new AlertDialog.Builder(owner.activity)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle("提示")
		.setMessage("确认按时接种" + owner.vaccinInfo.getVaccineName() + "？")
		.setPositiveButton(android.R.string.yes, new VaccinConfirmOkListener(this))
		.setNegativeButton(android.R.string.cancel, null)
		.show();		
	}
	
	final VaccinDetailActivity owner;
}
