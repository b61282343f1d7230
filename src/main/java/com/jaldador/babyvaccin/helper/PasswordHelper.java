/*
 * Sends a password request for a username, password and randCode, and passes the outcome handling
 * to a PasswordTask with a progress dialog.
 */
package com.jaldador.babyvaccin.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

public final class PasswordHelper {

	private Context context;
	String errorMessage;
	int returnCode;

	public PasswordHelper(Context c) {
		context = c;
	}

	public void requestPassword(String username, String password, String randCode,
			TaskCallback callback) {
		try {
			ProgressDialog dialog = new ProgressDialog(this.context);
			// All three values are URL-encoded. Only the bare path is logged, so none of the query
			// values reach the log.
			String url = String.format(
					"http://service.example:8081/babyvaccin/getpwd.json?u=%s&p=%s&x=%s",
					URLEncoder.encode(username, "UTF-8"), URLEncoder.encode(password, "UTF-8"),
					URLEncoder.encode(randCode, "UTF-8"));

			Log.i("GetPwdHelper", "http://service.example:8081/babyvaccin/getpwd.json");
			new PasswordTask(this, dialog, callback).execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
