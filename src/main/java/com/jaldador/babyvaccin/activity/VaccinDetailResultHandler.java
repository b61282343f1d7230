/*
 * Reacts to the vaccine update result: a failure shows its message and leaves the screen open,
 * while success refreshes the vaccine data and closes the screen half a second later.
 */
package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;
import com.jaldador.babyvaccin.helper.HomeHelper;
import com.jaldador.babyvaccin.helper.ResultCallback;

final class VaccinDetailResultHandler implements ResultCallback {
	
	VaccinDetailResultHandler(VaccinDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess() {
		// When logged in, a broadcast asks receivers to refresh; otherwise the home data is
		// reloaded directly for the login name, with a null second argument.
		if (activity.app.isLoggedIn()) {
			Log.d("VaccinDetailActivity", "login ok.");
    		Intent intent = new Intent("com.jaldador.babyvaccin.UPDATE_VACCIN_ACTION");
    		activity.sendBroadcast(intent);
		} else {
			Log.d("VaccinDetailActivity", "not login.");
			HomeHelper homeHelper = new HomeHelper(activity.activity);
			homeHelper.loadHome(activity.getLoginName(), null);
		}
		new Handler().postDelayed(new VaccinDetailFinishRunnable(this), 500);
	}

	@Override
	public void onFailure(String msg) {
		Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();
	}
	
	final VaccinDetailActivity activity;
}
