/*
 * Downloads the APK on a background thread and reports progress to the handler. It keeps the file
 * only if its package name equals the app's and its signatures match the installed app's. It sends
 * 1 with arg1 total and arg2 bytes so far, 0 on success, and -1 on any exception or mismatch. A
 * rejected file is deleted.
 */
package com.jaldador.babyvaccin.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

final class DownloadThread extends Thread {
	final AutoUpdater updater;
	private final String url;
	private final Handler handler;

	DownloadThread(AutoUpdater autoUpdater, String url, Handler progressHandler) {
		this.updater = autoUpdater;
		this.url = url;
		this.handler = progressHandler;
	}

	public final void run() {
		HttpURLConnection connection = null;
		BufferedInputStream bis = null;
		FileOutputStream fos = null;

		try {
			URL downloadUrl = new URL(url);
			String file = downloadUrl.getFile();
			// Takes the last path segment: /files/app-2.apk gives app-2.apk, saved under
			// downloadDir.
			String fileName = file.substring(file.lastIndexOf('/') + 1);
			updater.apkPath = updater.downloadDir + File.separator + fileName;
			connection = (HttpURLConnection) downloadUrl.openConnection();
			connection.setConnectTimeout(5000);
			connection.setRequestMethod("GET");

			int currentSize = 0;
			// getContentLength returns -1 when the server sends no length, and that value then
			// becomes the dialog maximum.
			int totalSize = connection.getContentLength();

			handler.sendMessage(handler.obtainMessage(1, totalSize, 0));

			bis = new BufferedInputStream(connection.getInputStream());
			File apkFile = new File(updater.apkPath);
			// A file left by an earlier download with the same name is replaced, not appended to.
			if (apkFile.exists()) {
				apkFile.delete();
			}
			apkFile.createNewFile();
			fos = new FileOutputStream(apkFile);

			byte[] data = new byte[8192];
			int readLength;
			// read returns -1 at end of stream; the > 0 test ends the loop there.
			while ((readLength = bis.read(data, 0, 8192)) > 0) {
				fos.write(data, 0, readLength);
				currentSize += readLength;
				handler.sendMessage(handler.obtainMessage(1,totalSize, currentSize));
			}
			// Closed before the package check so the archive is fully written. The second close in
			// finally has no further effect.
			fos.close();
			if (!matchesInstalledPackage(apkFile)) {
				apkFile.delete();
				handler.sendEmptyMessage(-1);
				return;
			}
			// Sets the bar to full, then waits 500 ms so the full bar shows before the installer
			// opens.
			handler.sendMessage(handler.obtainMessage(1, totalSize,totalSize));
			sleep(500);
			handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(-1);
		} finally {
			try {
				if (fos != null)
					fos.close();
				if (bis != null)
					bis.close();
				if (connection != null)
					connection.disconnect();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns false when the archive can't be parsed, has no signatures or names another package.
	 * Otherwise it compares the archive's signature array with the installed package's, element by
	 * element in order. If the package isn't installed, getPackageInfo throws, and run reports
	 * that as -1.
	 */
	private boolean matchesInstalledPackage(File apk) throws Exception {
		PackageManager pm = updater.activity.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| !updater.packageName.equals(archive.packageName)) {
			return false;
		}
		PackageInfo installed = pm.getPackageInfo(updater.packageName, PackageManager.GET_SIGNATURES);
		return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
	}
}
