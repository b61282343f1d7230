/*
 * Answers a tap on the free SMS item with a long toast saying reminders go out at noon, seven days
 * before each vaccination.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;
import android.widget.Toast;

final class MoreFreeSmsClickListener implements View.OnClickListener {
	
	MoreFreeSmsClickListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Toast.makeText(activity.activity, "免费短信通知在疫苗接种前7天的中午12点发送，敬请留意。", 
				Toast.LENGTH_LONG).show();
	}
	
	private final MoreActivity activity;
}
