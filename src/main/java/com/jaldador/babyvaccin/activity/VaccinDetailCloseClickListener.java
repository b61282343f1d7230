/*
 * Close button on the vaccine detail screen; finishing it returns to the screen that opened the
 * detail.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;

final class VaccinDetailCloseClickListener implements View.OnClickListener {
	
	VaccinDetailCloseClickListener(VaccinDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	private final VaccinDetailActivity activity;
}
