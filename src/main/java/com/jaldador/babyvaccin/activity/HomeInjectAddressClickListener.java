package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Shows the saved clinic on a map; with no clinic yet it does nothing.
 */
final class HomeInjectAddressClickListener implements View.OnClickListener {

	HomeInjectAddressClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.injectAddress == null)
			return;
		Uri uri = Uri.parse("geo:" + activity.injectAddress.getLatitude() + ","
				+ activity.injectAddress.getLongitude() + "?q=" + Uri.encode(activity.injectAddress.getName()));
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	private final HomeActivity activity;
}
