/*
 * Fetches the version text in the background, then compares it on the UI thread with the installed
 * versionCode. The response must read "version;url". A higher version opens a dialog whose yes
 * button starts the download. Otherwise a latest-version notice appears unless silent is set. A
 * failed request shows a toast unless silent is set.
 */
package com.jaldador.babyvaccin.update;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

final class VersionCheckTask extends AsyncTask<String, Integer, String> {
	VersionCheckTask(AutoUpdater autoUpdater) {
		this.updater = autoUpdater;
	}

	private String result;
	final AutoUpdater updater;

	@Override
	protected String doInBackground(String... params) {
		try {
			result = HttpUtil.get(params[0]);
			Log.d("AutoUpdater", result);
			// The response travels through the result field; the return value only signals success
			// with "0" or failure with "-1".
			return "0";
		} catch (Exception e) {
			e.printStackTrace();
			return "-1";
		}
	}

	@Override
	protected void onPostExecute(String ret) {
		if (ret.equals("0")) {
			try {
				// 取得版本号
				String[] strings = result.split(";");
				String newVersion = strings[0];
				String url = strings[1];
				String currentVersion = updater.activity.getPackageManager().getPackageInfo(updater.packageName, 0).versionCode
						+ "";

				// Compares the two as integers: a response of 12;x.apk against versionCode 11
				// offers the update, while 11 or 10 shows the notice. A non-numeric version or a
				// missing url part throws, is caught below and shows nothing.
				if (Integer.valueOf(newVersion) > Integer.valueOf(currentVersion)) {
					System.out.println(url);
					new AlertDialog.Builder(updater.activity)
							.setIcon(
									android.R.drawable.ic_dialog_info)
							.setTitle("更新").setMessage(
									"新版本已发布！\n\n是否现在进行安装？")
							.setPositiveButton(android.R.string.yes,
									new InstallConfirmListener(updater,url))
							.setNegativeButton(android.R.string.no,
									null).show();
				} else {
					if (!updater.silent) {
						new AlertDialog.Builder(
								updater.activity)
								.setTitle("更新")
								.setIcon(
										android.R.drawable.ic_dialog_info)
								.setMessage("您安装的是最新版本!")
								.setPositiveButton(
										android.R.string.ok, null)
								.show();
					}
				}
			} catch (Exception e) {
			}

		} else {
			if (!updater.silent) {
				Toast.makeText(updater.activity,
						"网络繁忙，请稍候再试。", Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(ret);
	}
}
