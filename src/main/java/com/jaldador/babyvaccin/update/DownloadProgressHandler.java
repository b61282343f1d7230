/*
 * Runs download messages on the UI thread and drives the progress dialog. Message 1 sets the
 * maximum and position from arg1 and arg2. Message 0 closes the dialog, opens the downloaded APK
 * in the package installer and finishes the activity. Message -1 closes the dialog and shows a
 * network-busy toast.
 */
package com.jaldador.babyvaccin.update;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

final class DownloadProgressHandler extends Handler {
	private final ProgressDialog progressDialog;
	final AutoUpdater updater;

	DownloadProgressHandler(AutoUpdater autoUpdater, ProgressDialog progressDialog) {
		this.updater = autoUpdater;

		this.progressDialog = progressDialog;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			progressDialog.dismiss();

			// 安装应用程序
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// apkPath is assigned by the download thread before it sends any message, so it is set
			// by the time 0 arrives.
			intent.setDataAndType(Uri.fromFile(new File(updater.apkPath)),
					"application/vnd.android.package-archive");
			updater.activity.startActivity(intent);

			updater.activity.finish();
			break;
		case 1:
			int totalSize = msg.arg1;
			int currentSize = msg.arg2;
			progressDialog.setMax(totalSize);
			progressDialog.setProgress(currentSize);
			break;
		case -1:
			progressDialog.dismiss();
			Toast.makeText(updater.activity, "网络繁忙，请稍候再试。", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
