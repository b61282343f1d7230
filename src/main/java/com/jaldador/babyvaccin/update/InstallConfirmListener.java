/*
 * Handles the yes button of the update dialog. It shows a horizontal progress dialog, links it to
 * a DownloadProgressHandler and starts a DownloadThread for the APK URL.
 */
package com.jaldador.babyvaccin.update;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;

final class InstallConfirmListener implements DialogInterface.OnClickListener {
	InstallConfirmListener(AutoUpdater autoUpdater, String url) {
		this.updater = autoUpdater;
		this.apkUrl = url;
	}

	final AutoUpdater updater;
	private final String apkUrl;

	public void onClick(DialogInterface dialog, int which) {
		// 显示进度条
		final ProgressDialog progressDialog = new ProgressDialog(updater.activity);
		// The handler is built here on the UI thread, so messages sent from the download thread
		// run on that thread's looper.
		Handler progressHandler = new DownloadProgressHandler(updater, progressDialog);
		progressDialog.setMessage("更新");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// Cancelling only closes the dialog; the download thread keeps running.
		progressDialog.setCancelable(true);
		progressDialog.setIndeterminate(false);
		progressDialog.show();

		// 在独立线程里下载文件
		new DownloadThread(updater, apkUrl, progressHandler).start();
	}
}
