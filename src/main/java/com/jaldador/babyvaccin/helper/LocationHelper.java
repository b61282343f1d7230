/*
 * Fetches the province, city and clinic lists used to choose an inject location, reports or
 * uploads a device location, and sends the clinic a user chose. Each request method builds a URL,
 * logs it and starts a task that holds this helper. The parse methods turn a response body into a
 * fresh list field, which the getters then return. Exceptions raised while starting a request are
 * printed and not passed to any callback.
 */
package com.jaldador.babyvaccin.helper;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jaldador.babyvaccin.model.ClinicInfo;

public final class LocationHelper {

	private Context context;
	String errorMessage;
	private List provinces;
	private List cities;
	private List injectAddresses;
	List nearby;

	public LocationHelper(Context context) {
		this.context = context;
	}

	public List getProvinces() {
		return this.provinces;
	}

	public void reportLocation(double latitude, double longitude, String address, TaskCallback callback) {
		try {
			String url = "http://service.example:8081/babyvaccin/injectlocation.json";
			Log.i("LocationHelper", url);
			// The coordinates and address are given to the task itself; execute receives an empty
			// string rather than the URL.
			new InjectLocationTask(this, latitude, longitude, address, callback).execute("");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public void loadProvinces(TaskCallback callback) {
		try {
			String url = "http://service.example:8081/babyvaccin/injectlocation.json?t=province";
			Log.i("LocationHelper", url);
			new ProvinceListTask(this, callback).execute(new String[] { url });
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	/**
	 * Expects a JSON array and reads each element as a string. The list is replaced, not merged,
	 * and is assigned before the loop.
	 */
	protected void parseProvinces(String text) throws JSONException {
		JSONArray ps = new JSONArray(text);
		this.provinces = new ArrayList();
		for (int i = 0; i < ps.length(); i++)
			this.provinces.add(ps.getString(i));
	}

	public void uploadLocation(String user, double latitude, double longitude,
			String address, TaskCallback callback) {
		try {
			String url = "http://service.example:8081/babyvaccin/uploadlocation.json";
			Log.i("LocationHelper", url);
			new UploadLocationTask(this, user, latitude, longitude, address, callback).execute("");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public void loadCities(String province, TaskCallback callback) {
		try {
			String url = "http://service.example:8081/babyvaccin/injectlocation.json?t=city&n="
					+ URLEncoder.encode(province, "UTF-8");
			Log.i("LocationHelper", url);
			new CityListTask(this, callback).execute(new String[] { url });
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public void updateLocation(String user, String clinicId) {
		try {
			String url = "http://service.example:8081/babyvaccin/injectlocation.json?t=update&u=" + URLEncoder.encode(user, "UTF-8")
					+ "&loc=" + clinicId;
			Log.i("LocationHelper", url);
			new LocationRequestTask(this, url).execute("");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public void loadAreas(String province, String city, TaskCallback callback) {
		try {
			// Both the province and the city are URL-encoded, each under its own query key.
			String url = "http://service.example:8081/babyvaccin/injectlocation.json?t=area&n="
					+ URLEncoder.encode(province, "UTF-8") 
					+ "&y="
					+ URLEncoder.encode(city, "UTF-8");
			Log.i("LocationHelper", url);

			new AreaListTask(this, callback).execute(new String[] { url });
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public List getCities() {
		return this.cities;
	}

	protected void parseCities(String text) throws JSONException {
		JSONArray cs = new JSONArray(text);
		this.cities = new ArrayList();
		for (int i = 0; i < cs.length(); i++)
			this.cities.add(cs.getString(i));
	}

	public List getInjectAddresses() {
		return this.injectAddresses;
	}

	protected void parseInjectAddresses(String text) throws JSONException {
		// The list is created before the text is parsed, so invalid text leaves an empty list
		// rather than the previous one.
		this.injectAddresses = new ArrayList();
		JSONArray addrs = new JSONArray(text);
		for (int i = 0; i < addrs.length(); i++) {
			JSONObject a = (JSONObject) addrs.get(i);
			ClinicInfo addr = new ClinicInfo();
			parseAddress(addr, a);
			this.injectAddresses.add(addr);
		}
	}

	void parseNearby(String text) throws Exception {
		JSONObject result = new JSONObject(text);
		// A non-zero ret throws before nearby is touched, so a failed lookup keeps the previous
		// list.
		if (result.getInt("ret") != 0) {
			throw new Exception("定位失败");
		}
		this.nearby = new ArrayList();
		JSONArray ns = result.getJSONArray("nearby");
		for (int i = 0; i < ns.length(); i++) {
			ClinicInfo addr = new ClinicInfo();
			parseAddress(addr, ns.getJSONObject(i));
			this.nearby.add(addr);
		}
	}

	/**
	 * Reads only id, area, name, address and phone; other ClinicInfo fields such as city or
	 * coordinates are not set here. A missing key throws JSONException.
	 */
	private static void parseAddress(ClinicInfo addr, JSONObject a) throws JSONException {
		String code = a.getString("id");
		String area = a.getString("area");
		String name = a.getString("name");
		String street = a.getString("address");
		String phone = a.getString("phone");

		addr.setCode(code);
		addr.setArea(area);
		addr.setName(name);
		addr.setAddress(street);
		addr.setPhone(phone);
	}

	public List getNearby() {
		return nearby;
	}
}
