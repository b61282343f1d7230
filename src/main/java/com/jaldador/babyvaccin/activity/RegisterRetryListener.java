package com.jaldador.babyvaccin.activity;

import android.view.View;

final class RegisterRetryListener implements View.OnClickListener {

	RegisterRetryListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The retry logic is in the static RegisterActivity.retry, which receives this activity.
		RegisterActivity.retry(activity);
	}
	
	private final RegisterActivity activity;
}
