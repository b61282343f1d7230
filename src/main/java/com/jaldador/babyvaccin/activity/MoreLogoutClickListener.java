/*
 * Logs out from the More screen: returns to LoginActivity with the autologin extra set to false,
 * CLEAR_TOP removing screens above an existing login screen, then finishes More.
 */
package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.view.View;

final class MoreLogoutClickListener implements View.OnClickListener {
	
	MoreLogoutClickListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, 
				LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("autologin", false);
		activity.startActivity(intent);
        activity.finish();
	}
	
	private final MoreActivity activity;
}
