/*
 * Close button on the VaccinKBActivity screen; finishing it returns to the screen that started it.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;

final class VaccinKBCloseClickListener implements View.OnClickListener {
	
	VaccinKBCloseClickListener(VaccinKBActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	private final VaccinKBActivity activity;
}
