package com.jaldador.babyvaccin.activity;

import android.view.View;

final class VaccinKBLoadClickListener implements View.OnClickListener {
	
	VaccinKBLoadClickListener(VaccinKBActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Each click reloads the page and also restarts the web loader with 0.
		activity.webView.loadUrl(activity.url);
		activity.webLoader.showTab(0);
	}
	
	private final VaccinKBActivity activity;
}
