/*
 * Asks the user to confirm declining the shown vaccine, naming it in the message; only yes sends
 * the update, while cancel just dismisses the dialog.
 */
package com.jaldador.babyvaccin.activity;

import android.app.AlertDialog;
import android.view.View;

final class VaccinUnsubscribePromptClickListener implements View.OnClickListener {
	
	VaccinUnsubscribePromptClickListener(VaccinDetailActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(owner.activity)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle("提示")
		.setMessage("确认不接种" + owner.vaccinInfo.getVaccineName() + "？")		
		.setPositiveButton(android.R.string.yes, new VaccinUnsubscribeOkListener(this))
		.setNegativeButton(android.R.string.cancel, null)
		.show();		
	}
	
	/**
	 * Package-visible so VaccinUnsubscribeOkListener can reach the detail screen through it.
	 */
	final VaccinDetailActivity owner;
}
