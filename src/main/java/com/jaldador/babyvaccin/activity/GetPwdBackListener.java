/*
 * Sends a click on the password reset screen's back button to the activity's cancelAndFinish
 * method.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;

final class GetPwdBackListener implements View.OnClickListener {
	final GetPwdActivity activity;

	GetPwdBackListener(GetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.cancelAndFinish();
	}

}
