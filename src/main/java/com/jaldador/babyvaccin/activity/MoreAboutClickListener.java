/*
 * Opens the About screen from the More screen with a plain startActivity, so no result comes back
 * and More stays below.
 */
package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.view.View;

final class MoreAboutClickListener implements View.OnClickListener {
	
	MoreAboutClickListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, AboutActivity.class);
        activity.startActivity(intent);
	}
	
	private final MoreActivity activity;
}
