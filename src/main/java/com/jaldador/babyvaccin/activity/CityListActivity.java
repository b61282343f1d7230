/*
 * Lets the user choose a vaccination clinic, either near their current location or from a province
 * list. onCreate makes this screen the app's location callback and asks the shared location client
 * for a fix if it is running. It also has LocationHelper load the province names.
 * showNearbyClinics and showProvinces render whatever nearbyClinics and provinceNames hold, so
 * those lists must be set first. A RESULT_OK coming back from a screen started here is passed up
 * unchanged and this screen closes.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.VaccinApp;
import com.jaldador.babyvaccin.model.ClinicInfo;
import com.jaldador.babyvaccin.helper.LocationHelper;
import com.baidu.location.LocationClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 城市列表
 *
 */
public class CityListActivity extends Activity {
	Activity activity;
	private VaccinApp app;
	ListView nearbyListView;
	ListView provinceListView;
	TextView locateView;
	TextView provinceView;
	List provinceNames;
	List nearbyClinics;
	LocationHelper clinicService;

	LocationClient locationClient;

	static void showNearbyClinics(CityListActivity activity) {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// The raw list is cast without a check; every element must be a ClinicInfo or the loop
		// throws ClassCastException.
		for (ClinicInfo clinic : (List<ClinicInfo>) activity.nearbyClinics) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("tv_name", clinic.getName());
			map.put("tv_area", clinic.getArea());
			map.put("tv_address", clinic.getAddress());
			map.put("tv_phone", clinic.getPhone());
			list.add(map);
		}
		// Keys and view ids pair by position, so tv_name fills R.id.tv_name, tv_area fills
		// R.id.tv_area, and so on.
		SimpleAdapter adapter = new SimpleAdapter(activity, list, R.layout.list_item_area,
				new String[] { "tv_name", "tv_area", "tv_address", "tv_phone" },
				new int[] { R.id.tv_name, R.id.tv_area, R.id.tv_address, R.id.tv_phone });
		activity.nearbyListView.setAdapter(adapter);
		// measure the full height so the list shows all items inside the page
		int heightSpec = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);
		// A zero width spec means unspecified, and the height spec caps only at a very large size,
		// so the list reports the height of all its rows.
		activity.nearbyListView.measure(0, heightSpec);
		// Fixing the height at that measured value stops the list from scrolling on its own, so
		// every row shows within the page.
		activity.nearbyListView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, activity.nearbyListView.getMeasuredHeight()));
		activity.nearbyListView.setVisibility(View.VISIBLE);
	}

	static void showProvinces(CityListActivity activity) {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		for (String name : (List<String>) activity.provinceNames) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("tv_citylist_item_name", name);
			list.add(map);
		}
		SimpleAdapter adapter = new SimpleAdapter(activity, list, R.layout.list_item_citylist,
				new String[] { "tv_citylist_item_name" }, new int[] { R.id.tv_citylist_item_name });
		activity.provinceListView.setAdapter(adapter);
		// measure the full height so the list shows all items inside the page
		int heightSpec = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);
		activity.provinceListView.measure(0, heightSpec);
		activity.provinceListView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, activity.provinceListView.getMeasuredHeight()));
		activity.provinceListView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int actionCode, int finishCode,
			Intent intent) {
		// Only RESULT_OK is forwarded, and the request code is ignored; a cancelled child leaves
		// this screen open.
		if (finishCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK, intent);
			finish();
		} 
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("CityListActivity", "onCreate...");
		setContentView(R.layout.activity_citylist);

		app = (VaccinApp) getApplication();
		activity = this;
		
		titleView = (TextView) findViewById(R.id.title_with_back_title_btn_mid);
		titleView.setText("接种点切换");
		
		backButton = (Button) findViewById(R.id.title_with_back_title_btn_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setText("返回");
		backButton.setOnClickListener(new CityListCancelListener(this));
		
		locateView = (TextView) findViewById(R.id.citylist_tv_locate);

		nearbyListView = (ListView) findViewById(R.id.citylist_list_nearby);
		nearbyListView.setOnItemClickListener(new CityListResultItemClickListener(this));

		provinceView = (TextView) findViewById(R.id.citylist_tv_province);
		
		provinceListView = (ListView) findViewById(R.id.citylist_list_province);
		provinceListView.setOnItemClickListener(new CityListProvinceItemClickListener(this));

		clinicService = new LocationHelper(activity);

		locationClient = app.locationClient;

		// Replaces any callback another screen set, so location results now reach only this
		// screen.
		app.setCallback(new CityListLocationCallback(this));

		// Without a started client no fix is requested, and the nearby list is not filled from
		// this call.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.requestLocation();
		} else
			Log.d("CityListActivity", "locClient is null or not started");

		clinicService.loadProvinces(new CityListProvinceLoadCallback(this));
	}

	private TextView titleView;
	private Button backButton;
}
