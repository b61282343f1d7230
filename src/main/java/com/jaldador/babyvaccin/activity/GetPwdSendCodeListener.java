/*
 * Passes a click on the send-code button to GetPwdActivity.sendRandCode for the stored activity.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;

final class GetPwdSendCodeListener implements View.OnClickListener {
	final GetPwdActivity activity;

	GetPwdSendCodeListener(GetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		GetPwdActivity.sendRandCode(activity);
	}

}
