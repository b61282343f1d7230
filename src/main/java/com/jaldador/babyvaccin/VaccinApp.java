/*
 * Sets up process-wide state when the app starts. It picks a data folder on external storage, or
 * on internal storage when external storage is not mounted. It then creates and starts one Baidu
 * location client, and the LocationReceiver hands that client's fixes to the single
 * LocationCallback set through setCallback. Screens read locationClient directly and swap in their
 * own callback when they need a location.
 */
package com.jaldador.babyvaccin;

import android.app.Application;
import android.os.Environment;

import com.jaldador.babyvaccin.update.FileUtils;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.io.File;

public class VaccinApp extends Application {
	private String dataPath;

	public final String getDataPath() {
		return dataPath;
	}

	public LocationClient locationClient = null;
	public LocationReceiver locationReceiver = new LocationReceiver(this);

	/**
	 * Only one callback is held: setting a new one replaces the previous one, and null makes
	 * LocationReceiver drop each fix.
	 */
	LocationCallback callback = null;

	public final void setCallback(LocationCallback callback) {
		this.callback = callback;
	}

	private boolean loggedIn = false;

	public final void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public final boolean isLoggedIn() {
		return loggedIn;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			String sdPath = Environment.getExternalStorageDirectory().getPath();
			String app750Folder = sdPath + File.separator + "app750";
			FileUtils.ensureDirectory(app750Folder);

			dataPath = app750Folder + File.separator + "vaccin";
			FileUtils.ensureDirectory(dataPath);
		} else {
			// This branch runs when external storage is not mounted, so dataPath is set on both
			// paths through onCreate.
			dataPath = getFilesDir().getPath();
		}

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationReceiver);

		LocationClientOption option = new LocationClientOption();
		option.setAddrType("all");
		option.setScanSpan(100);
		option.setCoorType("bd09ll");
		option.disableCache(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}
}
