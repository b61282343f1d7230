/*
 * Lists the clinics in one city of one province, with both names taken from the launching intent.
 * onCreate titles the screen with the city and asks LocationHelper to load the areas, passing a
 * callback object. showClinics then turns the clinics list into rows of name, area, address and
 * phone for the list view.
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
import com.jaldador.babyvaccin.model.ClinicInfo;
import com.jaldador.babyvaccin.helper.LocationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 城市面板
 *  
 */
public class CityListCityActivity extends Activity {
	private Activity activity;
	private VaccinApp app;
	ListView clinicListView;
	LocationHelper clinicService;
	List clinics;
	View loadingView;
	private String province;
	private String city;

	static void showClinics(CityListCityActivity activity) {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// Each element must be a ClinicInfo, and clinics must be set before this is called or the
		// loop throws NullPointerException.
		for (ClinicInfo clinic : (List<ClinicInfo>) activity.clinics) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("tv_name", clinic.getName());
			map.put("tv_area", clinic.getArea());
			map.put("tv_address", clinic.getAddress());
			map.put("tv_phone", clinic.getPhone());
			list.add(map);
		}
		SimpleAdapter adapter = new SimpleAdapter(activity, list, R.layout.list_item_area,
				new String[] { "tv_name", "tv_area", "tv_address", "tv_phone" },
				new int[] { R.id.tv_name, R.id.tv_area, R.id.tv_address, R.id.tv_phone });
		// Unlike the clinic picker screen, no fixed height is set here, so the list's height is
		// left to the layout.
		activity.clinicListView.setAdapter(adapter);
	}
  
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("CityListCityActivity", "onCreate...");
		setContentView(R.layout.activity_citylist_subcity_in_one_city);
		  
		app = (VaccinApp)getApplication();
		activity = this;

		titleView = (TextView) findViewById(R.id.title_with_back_title_btn_mid);
		// This title is replaced by the city name once the extras are read below.
		titleView.setText("接种点切换");
		
		backButton = (Button) findViewById(R.id.title_with_back_title_btn_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setText("返回");
		backButton.setOnClickListener(new CityListCityCancelListener(this));
		
		clinicListView = (ListView) findViewById(R.id.lv_citylist_subcity_in_one_city);
		clinicListView.setOnItemClickListener(new CityListAreaItemClickListener(this));
		
		loadingView = findViewById(R.id.fullscreen_loading_style);

		clinicService = new LocationHelper(activity);
		
		Intent intent = getIntent();
	
	    // Both extras are read without checks, so a launcher that omits them passes null on to
	    // loadAreas.
	    province = intent.getStringExtra("province");
	    city = intent.getStringExtra("city");
	    		 
	    titleView.setText(city);
	    
		clinicService.loadAreas(province, city, new CityListAreaLoadCallback(this));
	}

	private TextView titleView;
	private Button backButton;
}
