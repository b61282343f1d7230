/*
 * Holds the settings that the update flow shares, and starts that flow. checkForUpdate builds a
 * version-check URL from the format and this installation's id, then hands it to VersionCheckTask.
 * The other update classes read this object's package-visible fields. The download thread sets
 * apkPath before the progress handler uses it to open the installer.
 */
package com.jaldador.babyvaccin.update;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Checks a version URL for a newer build and offers to download and install it.
 */
public final class AutoUpdater {
	public AutoUpdater(Activity activity, String updateUrlFormat,
			String downloadPath, String packageName, boolean silent) {
		this.activity = activity;
		this.urlFormat = updateUrlFormat;
		this.downloadDir = downloadPath;
		this.packageName = packageName;
		this.silent = silent;
	}

	public final void checkForUpdate() {
		SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
		long lastUpdateTime = prefs.getLong("lastUpdateTime",System.currentTimeMillis());
		long currentTime = System.currentTimeMillis();

		// Records the time of this check before the request runs, whether or not the request later
		// succeeds.
		prefs.edit().putLong("lastUpdateTime", currentTime).commit();
		// The format takes the installation id as its only argument. The appended "&rnd=" assumes
		// the URL already has a query string; the timestamp gives each request a different URL.
		String url = String.format(urlFormat, InstallationId
				.getInstallationId(activity));
		url += "&rnd=" + System.currentTimeMillis();
		Log.d("AutoUpdater", url);
		new VersionCheckTask(this).execute(url);
	}

	private String urlFormat;
	Activity activity;
	String downloadDir;
	String apkPath;
	String packageName;
	boolean silent;
}
