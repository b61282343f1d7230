/*
 * Loads the home screen data for a user. loadHome starts a HomeTask, which downloads the JSON and
 * calls parseHome on its background thread. parseHome fills the dose list, the notice list and the
 * inject address, or the error message when ret is non-zero; the getters read those fields
 * afterwards. HomeTask also uses the package-visible context, notification manager, vaccins and
 * errorMessage directly, and getSavedNotice reads the preference key that HomeTask writes.
 */
package com.jaldador.babyvaccin.helper;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.jaldador.babyvaccin.model.ClinicInfo;
import com.jaldador.babyvaccin.model.StringPair;
import com.jaldador.babyvaccin.model.VaccineDose;
import com.jaldador.babyvaccin.model.VaccineItem;

import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeHelper {

	private List notices;
	Context context;
	NotificationManager notificationManager;
	String errorMessage;
	List vaccins;

	public HomeHelper(Context c) {
		this.context = c;
		this.notificationManager = (NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Returns the server's ret code. With ret 0, the vaccin, kb and inject_address keys are all
	 * required; a missing key or an unparsable inject_date throws instead of returning. Any other
	 * ret only copies desc into errorMessage.
	 */
	protected int parseHome(String text) throws ParseException, JSONException {
		int returnCode;
		JSONObject v = new JSONObject(text);
		returnCode = v.getInt("ret");
		if (returnCode == 0) {
			// A new list on each call, so the results of an earlier load are replaced rather than
			// appended to.
			this.vaccins = new ArrayList();
			JSONArray c = v.getJSONArray("vaccin");
			for (int i = 0; i < c.length(); i++) {
				JSONObject vaccin = c.getJSONObject(i);
				String id = vaccin.getString("id");
				String name = vaccin.getString("name");
				int times = vaccin.getInt("times");
				int type = vaccin.getInt("type");
				String desc = vaccin.getString("desc");
				String body = vaccin.getString("body");
				String form = vaccin.getString("form");
				String injectDate = vaccin.getString("inject_date");
				String availType = vaccin.getString("availType");
				int daysLeft = vaccin.getInt("availDays");

				VaccineDose vc = new VaccineDose();
				vc.setId(id);
				vc.setVaccineName(name);
				vc.setDoseNumber(times);
				vc.setType(type);
				vc.setDescription(desc);
				vc.setBody(body);
				vc.setForm(form);
				vc.setDate(VaccineItem.parseDate(injectDate));
				vc.setAvailType(availType);
				vc.setAvailDays(daysLeft);

				this.vaccins.add(vc);
			}
			JSONObject k = v.getJSONObject("kb");
			int count = k.getInt("count");
			// With count 0 the items array is not read, and notices keeps its previous value, or
			// null if it was never filled.
			if (count > 0) {
				this.notices = new ArrayList();
				JSONArray ks = k.getJSONArray("items");
				for (int i = 0; i < ks.length(); i++) {
					JSONObject item = ks.getJSONObject(i);
					String title = item.getString("title");
					String content = item.getString("content");
					StringPair kp = new StringPair();
					kp.setFirst(title);
					kp.setSecond(content);
					this.notices.add(kp);
				}
			}
			JSONObject address = v.getJSONObject("inject_address");
			// The address block carries its own ret. When it is non-zero, injectAddress keeps
			// whatever value it had before.
			int arc = address.getInt("ret");
			if (arc == 0) {
				this.injectAddress = new ClinicInfo();
				String cid = address.getString("id");
				String area = address.getString("area");
				String name = address.getString("name");
				String addr = address.getString("address");
				String phone = address.getString("phone");
				String city = address.getString("province");
				double lat = address.getDouble("lat");
				double lng = address.getDouble("lng");

				this.injectAddress.setCode(cid);
				this.injectAddress.setArea(area);
				this.injectAddress.setName(name);
				this.injectAddress.setAddress(addr);
				this.injectAddress.setPhone(phone);
				this.injectAddress.setCity(city);
				this.injectAddress.setLatitude(lat);
				this.injectAddress.setLongitude(lng);
			}
		} else {
			this.errorMessage = v.getString("desc");
		}
		return returnCode;
	}

	public List getVaccins() {
		return this.vaccins;
	}

	/**
	 * The user is URL-encoded into the query. A failure while encoding or starting the task is
	 * only printed, and the listener is not called.
	 */
	public void loadHome(String u, TaskCallback listener) {
		try {
			String url = String.format("http://service.example:8081/babyvaccin/home.json?u=%s", URLEncoder.encode(u, "UTF-8"));

			Log.i("HomeHelper", url);
			new HomeTask(this, listener).execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ClinicInfo injectAddress;

	public List getNotices() {
		return this.notices;
	}

	public ClinicInfo getInjectAddress() {
		return injectAddress;
	}

	/**
	 * Returns an empty string when nothing is stored, so on the first load any non-empty notice
	 * key counts as changed.
	 */
	protected String getSavedNotice() {
		return this.context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("notice", "");
	}
}
