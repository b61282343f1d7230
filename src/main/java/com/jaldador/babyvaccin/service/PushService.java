/*
 * Does its work at most once per calendar day, however often the alarm starts it. It keeps the
 * last day of the month in a field. On a new day it either reloads home data for a stored login
 * name, when the app reports no login, or broadcasts an update action, when it does. The field
 * lives only as long as this service instance, so a recreated service treats its first start as a
 * new day.
 */
package com.jaldador.babyvaccin.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.jaldador.babyvaccin.VaccinApp;
import com.jaldador.babyvaccin.helper.HomeHelper;

import java.util.Calendar;

public class PushService extends Service {
	private Calendar calendar;
	private VaccinApp app;
	
	/**
	 * -1 never equals a day of the month (1 to 31), so the first start always proceeds.
	 */
	private int currentDay = -1;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Log.i("VaccinService", "onCreate...");

		super.onCreate();

		app = (VaccinApp) getApplication();
		
	}

	@Override
	public void onDestroy() {
		Log.i("VaccinService", "onDestroy...");
		super.onDestroy();
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		Log.i("VaccinService", "onStart...");
		super.onStart(intent, startId);

		//判断当前的日子是否和上次的一样，处理只更新一次
		calendar = Calendar.getInstance();
		// Only the day of the month is compared, so the 5th followed by the 5th of the next month,
		// with no start in between, counts as the same day and is skipped.
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if (day == currentDay) {
			Log.d("VaccinService", "mCurrentDay = day: " + currentDay);
			return;
		}
		Log.d("VaccinService", "mCurrentDay: " + currentDay);
		currentDay = day;
		
		// When isLoggedIn() is false, a stored login name triggers a home reload, and an empty
		// name skips it. Otherwise a broadcast asks receivers to update.
		if (!app.isLoggedIn()) {
			String userName = getLoginName();
			Log.d("VaccinService", "not login . username: " + userName);
			if (!userName.equals("")) {
				new HomeHelper(this).loadHome(getLoginName(), null);
			}
		} else {
			Log.d("VaccinService", "login ok.");
			Intent uIntent = new Intent("com.jaldador.babyvaccin.UPDATE_VACCIN_ACTION");
			sendBroadcast(uIntent);
		}			
	}

	/**
	 * Reads the login name from the private "data" preferences and returns an empty string when
	 * the key is absent.
	 */
	private String getLoginName() {
		SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
		return preferences.getString("PREFS_LOGINNAME", "");
	}
}
