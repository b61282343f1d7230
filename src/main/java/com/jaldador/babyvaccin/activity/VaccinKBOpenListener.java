/*
 * Opens VaccinKBActivity from the detail screen, passing the current vaccine info as the
 * VaccinInfo extra, a key the receiving screen must read unchanged.
 */
package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.view.View;

final class VaccinKBOpenListener implements View.OnClickListener {
	
	VaccinKBOpenListener(VaccinDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, VaccinKBActivity.class);
		intent.putExtra("VaccinInfo", activity.vaccinInfo);
		activity.startActivity(intent);
	}
	
	private final VaccinDetailActivity activity;

}
