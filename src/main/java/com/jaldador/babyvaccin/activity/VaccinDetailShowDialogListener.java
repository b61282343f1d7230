/*
 * Opens the dialog with id 0 through Activity.showDialog, so what appears depends on how
 * VaccinDetailActivity builds dialog 0.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;

final class VaccinDetailShowDialogListener implements View.OnClickListener {

	VaccinDetailShowDialogListener(VaccinDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showDialog(0);
	}
	
	private final VaccinDetailActivity activity;
}
