/*
 * Opens the city list from the More screen for a result; request code 1 tells it apart from the
 * baby info screen's code 0.
 */
package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.view.View;

final class MoreCityClickListener implements View.OnClickListener {
	
	MoreCityClickListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
    	Intent intent = new Intent(activity.activity, CityListActivity.class);
    	activity.startActivityForResult(intent, 1);
	}
	
	private final MoreActivity activity;
}
