package com.jaldador.babyvaccin.activity;

import android.view.View;

final class RegisterRetryListener implements View.OnClickListener {

	RegisterRetryListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The logic is in the static RegisterActivity.sendRandCode, which receives this activity.
		RegisterActivity.sendRandCode(activity);
	}
	
	private final RegisterActivity activity;
}
