/*
 * Opens the feedback screen from the More screen without requesting a result, so nothing from it
 * is reported back here.
 */
package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.view.View;

final class MoreFeedbackClickListener implements View.OnClickListener {
	
	MoreFeedbackClickListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, FeedBackActivity.class);
        activity.startActivity(intent);
	}
	
	private final MoreActivity activity;
}
