package com.jaldador.babyvaccin.activity;

import android.view.View;
import android.widget.Toast;
import com.jaldador.babyvaccin.update.AutoUpdater;

final class MoreCheckUpdateClickListener implements View.OnClickListener {
	
	MoreCheckUpdateClickListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public void onClick(View v) {
		Toast.makeText(activity.activity, "正在检查版本...", 
				Toast.LENGTH_SHORT).show();	
		// The URL template holds one %s for the installation id; the data folder receives the
		// download. A new updater is built on every click.
		AutoUpdater updater = new AutoUpdater(activity.activity,
    			"http://updates.example:8081/babyvaccin/checkupdate.json?t=0&uuid=%s", activity.app.getDataPath(),
    			"com.jaldador.babyvaccin", false);
		updater.checkForUpdate();	
	}
	
	private final MoreActivity activity;
}
