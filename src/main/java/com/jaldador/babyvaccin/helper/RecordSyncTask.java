/*
 * Posts one record change for a user to the URL given to execute and shows a progress dialog while
 * it runs. The form sends u, id, action as decimal text and d as the date formatted by
 * DateFormatter. The server's ret is stored in the owner's code field, and the outcome reaches
 * owner.listener as onSuccess, or as onFailure with owner.message.
 */
package com.jaldador.babyvaccin.helper;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.jaldador.babyvaccin.update.DateFormatter;
import com.jaldador.babyvaccin.update.HttpUtil;

final class RecordSyncTask extends AsyncTask<String, Void, String> {

	final UpdateVaccinHelper owner;
	private final ProgressDialog dialog;
	private final String username;
	private final String recordId;
	private final int action;
	private final Date date;

	RecordSyncTask(UpdateVaccinHelper owner, ProgressDialog d, String username,
			String id, int action, Date date) {
		this.owner = owner;
		this.dialog = d;
		this.username = username;
		this.recordId = id;
		this.action = action;
		this.date = date;
	}

	private String syncRecord(String... url) {
		String result = "FAILED";

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("u", this.username));
			params.add(new BasicNameValuePair("id", this.recordId));
			params.add(new BasicNameValuePair("action", "" + this.action));
			params.add(new BasicNameValuePair("d", DateFormatter.formatDate(this.date)));

			String response = HttpUtil.post(url[0], params);
			JSONObject verify = new JSONObject(response);
			// Only ret 0 succeeds. Ret -1 copies desc into owner.message; any other non-zero ret
			// leaves message as it was, so onFailure receives its earlier value.
			this.owner.code = verify.getInt("ret");
			if (this.owner.code == 0) {
				result = "SUCCEED";
			} else if (this.owner.code == -1) {
				this.owner.message = verify.getString("desc");
			}
		} catch (Exception e) {
			// Network and JSON failures use a fixed message. code keeps its prior value if the
			// failure happened before ret was read.
			e.printStackTrace();
			this.owner.message = "网络繁忙，请稍候再试。";
		}
		return result;
	}

	@Override
	protected String doInBackground(String... url) {
		return syncRecord(url);
	}

	@Override
	protected void onPreExecute() {
		this.dialog.setMessage("更新接种安排...");
		this.dialog.show();

		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(String result) {
		// The dialog is dismissed before the listener runs, and onSuccess or onFailure runs only
		// when a listener is set.
		this.dialog.dismiss();

		if (result.equals("SUCCEED") && this.owner.listener != null) {
			this.owner.listener.onSuccess();
		}
		if (result.equals("FAILED") && this.owner.listener != null) {
			this.owner.listener.onFailure(this.owner.message);
		}

		super.onPostExecute(result);
	}
}
