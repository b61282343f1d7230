package com.jaldador.babyvaccin.activity;

import android.view.View;

final class VaccinKBLoadClickListener implements View.OnClickListener {
	
	VaccinKBLoadClickListener(VaccinKBActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Each click reloads the page and also shows the loading tab (0) again.
		activity.webView.loadUrl(activity.url);
		activity.tabController.showTab(0);
	}
	
	private final VaccinKBActivity activity;
}
