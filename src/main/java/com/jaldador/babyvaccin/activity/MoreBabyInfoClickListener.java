/*
 * Opens baby info for editing from the More screen; login_proc false marks this as outside the
 * login flow, and request code 0 tags the result.
 */
package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.view.View;

final class MoreBabyInfoClickListener implements View.OnClickListener {
	
	MoreBabyInfoClickListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, 
				BabyInfoActivity.class);
    	intent.putExtra("login_proc", false);
    	activity.startActivityForResult(intent, 0);
	}
	
	private final MoreActivity activity;
}
