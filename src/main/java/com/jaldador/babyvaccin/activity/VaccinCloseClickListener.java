/*
 * Close button on the vaccine screen that finishes the activity and returns to the one below.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;

final class VaccinCloseClickListener implements View.OnClickListener {
	
	VaccinCloseClickListener(VaccinActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	private final VaccinActivity activity;
}
