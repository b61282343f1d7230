/*
 * Resets a password through one GET and reports the result to an optional TaskCallback. A progress
 * dialog is shown in onPreExecute and dismissed before the callback. The response's ret decides
 * the outcome, and any exception also ends as FAILED with the busy message.
 */
package com.jaldador.babyvaccin.helper;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.json.JSONObject;

import com.jaldador.babyvaccin.update.HttpUtil;

final class PasswordTask extends AsyncTask<String, Void, String> {

	final PasswordHelper helper;
	private final ProgressDialog dialog;
	private final TaskCallback callback;

	PasswordTask(PasswordHelper helper, ProgressDialog d, TaskCallback callback) {
		this.helper = helper;
		this.dialog = d;
		this.callback = callback;
	}

	private String resetPassword(String... url) {
		// FAILED is the default, so only ret 0 switches the result.
		String result = "FAILED";
		try {
			String response = HttpUtil.get(url[0]);
			JSONObject verify = new JSONObject(response);
			this.helper.returnCode = verify.getInt("ret");
			if (this.helper.returnCode == 0) {
				this.helper.errorMessage = "";
				result = "SUCCEED";
			} else if (helper.returnCode == -1) {
				this.helper.errorMessage = verify.getString("desc");
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.helper.errorMessage = "网络繁忙，请稍候再试。";
		}
		return result;
	}

	@Override
	protected String doInBackground(String... url) {
		return resetPassword(url);
	}

	@Override
	protected void onPreExecute() {
		this.dialog.setMessage("验证用户...");
		this.dialog.show();

		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(String result) {
		// Dismissed on both outcomes, before the callback runs.
		this.dialog.dismiss();

		if (result.equals("SUCCEED") && this.callback != null) {
			this.callback.onSuccess();
		}
		if (result.equals("FAILED") && this.callback != null) {
			this.callback.onError(this.helper.errorMessage);
		}

		super.onPostExecute(result);
	}
}
