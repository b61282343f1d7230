/*
 * Starts the download of a user's vaccine list. VaccinListTask fills vaccins or errorMessage and
 * calls the listener.
 */
package com.jaldador.babyvaccin.helper;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;
import java.util.List;

public final class VaccinHelper {

	private Context context;
	String errorMessage;
	List vaccins;
	TaskCallback listener;

	public VaccinHelper(Context context) {
		this.context = context;
	}

	public List getVaccins() {
		return this.vaccins;
	}

	public void setListener(TaskCallback listener) {
		this.listener = listener;
	}

	public void loadVaccins(String username) {
		try {
			// Cleared first, so getVaccins returns null until this request succeeds. Set the
			// listener before calling, because the task reads it when it starts.
			this.vaccins = null;
			String url = String.format(
					"http://service.example:8081/babyvaccin/vaccinlist.json?u=%s", URLEncoder.encode(username, "UTF-8"));

			Log.i("VaccinHelper", url);
			new VaccinListTask(this).execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
