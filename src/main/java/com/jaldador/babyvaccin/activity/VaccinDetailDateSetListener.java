/*
 * Handles the date picked in the detail screen's dialog: writes it into the activity's calendar,
 * then sends the vaccine update with status 1 and that date.
 */
package com.jaldador.babyvaccin.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;

final class VaccinDetailDateSetListener implements DatePickerDialog.OnDateSetListener {
	
	VaccinDetailDateSetListener(VaccinDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, 
			int monthOfYear, int dayOfMonth) {
		activity.calendar.set(Calendar.YEAR, year);
		// monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged; March arrives
		// as 2.
		activity.calendar.set(Calendar.MONTH, monthOfYear);
		activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		// status 1: moved to the picked date
		activity.vaccinLoader.updateVaccin(activity.getLoginName(), 
				activity.vaccinInfo.getId(), 1, 
				activity.calendar.getTime());
	}
	
	private final VaccinDetailActivity activity;
}
