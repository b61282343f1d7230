/*
 * Lists the cities of the province named by the launching intent's province extra. onCreate titles
 * the screen with that province and asks LocationHelper to load its cities through a callback
 * object. showCities maps each name to a row. A RESULT_OK returned by a screen started from here
 * is passed back unchanged and this screen finishes, so a result picked further down reaches the
 * caller.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.VaccinApp;
import com.jaldador.babyvaccin.helper.LocationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 省级列表
 *  
 */
public class CityListProvinceActivity extends Activity {
	Activity activity;
	private VaccinApp app;
	ListView cityListView;
	String province;
	LocationHelper clinicService;
	List cities;
	View loadingView;

	static void showCities(CityListProvinceActivity activity) {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// cities must be a list of strings, and it must be set before this runs.
		for (String name : (List<String>) activity.cities) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("tv_citylist_item_name", name);
			list.add(map);
		}
		SimpleAdapter adapter = new SimpleAdapter(activity, list, R.layout.list_item_citylist,
				new String[] { "tv_citylist_item_name" }, new int[] { R.id.tv_citylist_item_name });
		activity.cityListView.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int actionCode, int finishCode,
			Intent intent) {
		// Other result codes leave this screen open so the user can pick another city.
		if (finishCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK, intent);
			finish();
		} 
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("CityListProvinceActivity", "onCreate...");
		setContentView(R.layout.activity_citylist_city_in_one_province);

		app = (VaccinApp) getApplication();
		activity = this;
		
		titleView = (TextView) findViewById(R.id.title_with_back_title_btn_mid);
		// This title is overwritten with the province name once the intent is read.
		titleView.setText("接种点切换");
		
		backButton = (Button) findViewById(R.id.title_with_back_title_btn_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setText("返回");
		backButton.setOnClickListener(new CityListProvinceCancelListener(this));
		
		cityListView = (ListView) findViewById(R.id.lv_citylist_city_in_one_province);
		cityListView.setOnItemClickListener(new CityListCityItemClickListener(this));
         
		loadingView = findViewById(R.id.fullscreen_loading_style);
         
		clinicService = new LocationHelper(activity);
		
		Intent intent = getIntent();
	
	    province = intent.getStringExtra("province");
	    
	    titleView.setText(province);
	    
		// province may be null if the extra was missing; it is passed through as is.
		clinicService.loadCities(province,
				new CityListCityLoadCallback(this)); 
		
	}

	private TextView titleView;
	private Button backButton;
}
