/*
 * Downloads a user's vaccine list, builds VaccineItem objects from it and reports through the
 * helper's listener: onStart before the request, then onSuccess or onError with the helper's error
 * message. Parsing runs on the background thread and the callbacks run on the UI thread.
 */
package com.jaldador.babyvaccin.helper;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.jaldador.babyvaccin.model.VaccineItem;
import com.jaldador.babyvaccin.update.HttpUtil;

final class VaccinListTask extends AsyncTask<String, Void, String> {

	final VaccinHelper helper;

	VaccinListTask(VaccinHelper helper) {
		this.helper = helper;
	}

	private String parseVaccins(String... url) {
		String result = "FAILED";
		try {
			String response = HttpUtil.get(url[0]);
			JSONObject root = new JSONObject(response);
			JSONArray hList = root.getJSONArray("vaccin");
			// Items go into a local list that is assigned to the helper only after every element
			// has parsed, so a failure never exposes a partial list and vaccins stays null.
			List list = new ArrayList(0);
			for (int h = 0; h < hList.length(); h++) {
				JSONObject vaccin = (JSONObject) hList.get(h);
				String id = vaccin.getString("id");
				String name = vaccin.getString("name");
				int times = vaccin.getInt("times");
				String description = vaccin.getString("desc");
				// This endpoint names the date key inject and the status key done, unlike
				// inject_date in the home response.
				String date = vaccin.getString("inject");
				int type = vaccin.getInt("type");
				int status = vaccin.getInt("done");
				String body = vaccin.getString("body");
				String form = vaccin.getString("form");

				VaccineItem item = new VaccineItem();
				item.setId(id);
				item.setVaccineName(name);
				item.setDoseNumber(times);
				item.setDescription(description);
				item.setType(type);
				item.setStatus(status);
				item.setBody(body);
				item.setForm(form);
				item.setDate(VaccineItem.parseDate(date));

				list.add(item);
			}
			this.helper.vaccins = list;

			result = "SUCCEED";
		} catch (Exception ex) {
			ex.printStackTrace();
			this.helper.errorMessage = "网络繁忙，请稍候再试。";
		}
		return result;
	}

	@Override
	protected String doInBackground(String... url) {
		return parseVaccins(url);
	}

	@Override
	protected void onPreExecute() {
		if (this.helper.listener != null)
			this.helper.listener.onStart();

		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(String result) {
		if (result.equals("SUCCEED") && this.helper.listener != null) {
			this.helper.listener.onSuccess();
		}

		if (result.equals("FAILED") && this.helper.listener != null)
			this.helper.listener.onError(this.helper.errorMessage);

		super.onPostExecute(result);
	}
}
