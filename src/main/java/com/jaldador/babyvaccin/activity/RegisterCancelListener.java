/*
 * Dialog button that abandons registration: closes the screen with RESULT_CANCELED and an empty
 * intent, so the caller receives no registration data.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class RegisterCancelListener implements DialogInterface.OnClickListener {
	
	RegisterCancelListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
	}
	
	private final RegisterActivity activity;
}
