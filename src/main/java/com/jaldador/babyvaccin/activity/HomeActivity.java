/*
 * Runs the appointment tab: onCreate hides the ad gallery, binds the list, clinic and knowledge
 * views, and registers a receiver for the vaccine-update action before starting a load.
 * loadVaccinList asks HomeHelper for data under the saved login name, with a HomeCallback bound to
 * this activity. The static methods render from shared fields: showContent switches between the
 * loading and home layouts, showInfo shows and saves injectAddress plus two knowledge entries from
 * infoList, and fillVaccinList rebuilds one row per dose in vaccinList. The receiver registered in
 * onCreate is unregistered in onDestroy.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.db.InjectAddressDao;
import com.jaldador.babyvaccin.model.ClinicInfo;
import com.jaldador.babyvaccin.model.StringPair;
import com.jaldador.babyvaccin.model.VaccineDose;
import com.jaldador.babyvaccin.model.VaccineItem;
import com.jaldador.babyvaccin.helper.HomeHelper;
import com.jaldador.babyvaccin.widget.AdGallery;

import java.util.List;

public class HomeActivity extends Activity {

	//////////////系统
	Activity activity;
	
	/////////////布局
	View homeLayout;
	LinearLayout loadingLayout;
	LinearLayout vaccinListLayout;
	private View injectAddressLayout;
	TextView locationNameView;
	TextView addressView;
	TextView phoneView;
	TextView kb1TitleView;
	TextView kb1ContentView;
	TextView kb2TitleView;
	TextView kb2ContentView;
	private TextView titleView;
	private AdGallery adGallery;
	
	
	//////////////数据
	List vaccinList;
	List infoList;
	ClinicInfo injectAddress;
	
	//////////////服务
	InjectAddressDao addressStore;
	HomeHelper vaccinService;
	
	/////////////广播
	private BroadcastReceiver updateReceiver = new HomeReceiver(this);
	private IntentFilter updateFilter;

	Handler handler = new HomeHandler(this);
	

	//////////////////////系统函数///////////////////////////
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("HomeActivity", "onCreate...");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		activity = this;
		
		//顶部栏
		titleView = (TextView)findViewById(R.id.title_with_back_title_btn_mid);
		titleView.setText("预约接种时间");	

		//////////////隐藏广告
		adGallery = (AdGallery) this.findViewById(R.id.ad_gallery);
		adGallery.setVisibility(View.GONE);
		
		
		homeLayout = findViewById(R.id.layout_home);
		loadingLayout = (LinearLayout) findViewById(R.id.fullscreen_loading_style);
		vaccinListLayout = (LinearLayout) findViewById(R.id.layout_vaccin_list);
		injectAddressLayout = findViewById(R.id.layout_inject_address);
		injectAddressLayout.setOnClickListener(new HomeInjectAddressClickListener(this));	
		
		//////////////注册更新接种列表广播
		updateFilter = new IntentFilter();  
		// MoreActivity sends this action after a new clinic is chosen, so HomeReceiver can react
		// while this tab stays alive.
		updateFilter.addAction("com.jaldador.babyvaccin.UPDATE_VACCIN_ACTION");
		registerReceiver(updateReceiver, updateFilter);
		
		locationNameView = (TextView)findViewById(R.id.tv_location_name);
		addressView = (TextView)findViewById(R.id.tv_address);
		phoneView = (TextView)findViewById(R.id.tv_phone);
		kb1TitleView = (TextView)findViewById(R.id.tv_kb1_title);
		kb1ContentView = (TextView)findViewById(R.id.tv_kb1_content);
		kb2TitleView = (TextView)findViewById(R.id.tv_kb2_title);
		kb2ContentView = (TextView)findViewById(R.id.tv_kb2_content);
		addressStore = new InjectAddressDao(activity);
		
		vaccinService = new HomeHelper(activity);
		
		// Runs last so every view and vaccinService are already set when loading starts.
		this.loadVaccinList();
	}

	@Override
	protected void onResume() {
		Log.i("HomeActivity", "onResume...");
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(updateReceiver);	
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key without calling super, so this activity's default key
		// handling, such as finishing on back, never runs.
		return false;
	}

	
	
	

	/**
	 * 请求网络获取预约接种列表信息
	 */
	protected final void loadVaccinList() {	
		SharedPreferences prefs = getSharedPreferences("data", MODE_PRIVATE);
		// An empty login name is sent when none has been saved yet.
		String userName = prefs.getString("PREFS_LOGINNAME", "");	
		vaccinService.loadHome(userName, new HomeCallback(this));	
	}

	/**
	 * 显示接种地点及知识信息
	 */
	static void showInfo(HomeActivity activity) {
		Log.d("HomeActivity", "showInfo");
		if (activity.injectAddress != null) {
			// Each non-null address is saved before it is shown, so the store matches what the
			// screen displays.
			activity.addressStore.saveInjectAddress(activity.injectAddress);
			activity.locationNameView.setText("地点: " + activity.injectAddress.getName());
			activity.addressView.setText("地址: " + activity.injectAddress.getAddress());
			activity.phoneView.setText("电话: " + activity.injectAddress.getPhone());
		}
		// Knowledge blocks fill only when exactly two pairs arrive; one or three entries leave
		// both blocks as they were.
		if (activity.infoList != null && activity.infoList.size() == 2) {
			activity.kb1TitleView.setText(((StringPair) activity.infoList.get(0)).getFirst());
			activity.kb1ContentView.setText(((StringPair) activity.infoList.get(0)).getSecond());
			activity.kb2TitleView.setText(((StringPair) activity.infoList.get(1)).getFirst());
			activity.kb2ContentView.setText(((StringPair) activity.infoList.get(1)).getSecond());
		}
	}

	/**
	 * 加载完成时显示主页，否则显示加载中
	 */
	static void showContent(HomeActivity activity, boolean loaded) {
		// Exactly one of the loading and home layouts is left visible.
		if (loaded) {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.homeLayout.setVisibility(View.VISIBLE);
		} else {
			activity.homeLayout.setVisibility(View.GONE);
			activity.loadingLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 根据预约接种列表生成列表项
	 */
	static void fillVaccinList(HomeActivity activity) {
		// Clears old rows first, so each call rebuilds the list rather than appending to it.
		activity.vaccinListLayout.removeAllViews();
		for (int i = 0; i < activity.vaccinList.size(); i++) {
			VaccineDose vaccin = (VaccineDose) activity.vaccinList.get(i);
			View itemView = LayoutInflater.from(activity.activity).inflate(R.layout.list_item_curvaccin, null);
			// The view id equals the list index and the tag holds the dose, so either can be read
			// back from the row.
			itemView.setId(i);
			itemView.setTag(vaccin);
			ImageView typeImage = (ImageView) itemView.findViewById(R.id.image_type);
			TextView availTextView = (TextView) itemView.findViewById(R.id.tv_availtext);
			TextView availTypeView = (TextView) itemView.findViewById(R.id.tv_availtype);
			TextView availDaysView = (TextView) itemView.findViewById(R.id.tv_availdays);
			TextView nameView = (TextView) itemView.findViewById(R.id.tv_name);
			((TextView) itemView.findViewById(R.id.tv_injectdate))
					.setText("时间: " + VaccineItem.formatDate(vaccin.getDate()));
			nameView.setText(vaccin.describe());
			// Types other than 1 and 2 keep the layout's default image.
			if (vaccin.getType() == 1) {
				typeImage.setImageResource(R.drawable.ic_num_1);
			} else if (vaccin.getType() == 2) {
				typeImage.setImageResource(R.drawable.ic_num_2);
			}
			// Positive days show the count with its unit; 0 hides both labels and shows the today
			// text; any negative value, e.g. -3, hides them and shows the expired text.
			if (vaccin.getAvailDays() > 0) {
				availDaysView.setText(String.valueOf(vaccin.getAvailDays()));
				availTypeView.setText(vaccin.getAvailType());
			} else if (vaccin.getAvailDays() == 0) {
				availTextView.setVisibility(View.GONE);
				availTypeView.setVisibility(View.GONE);
				availDaysView.setText("今天接种");
			} else {
				availTextView.setVisibility(View.GONE);
				availTypeView.setVisibility(View.GONE);
				availDaysView.setText("已过期");
			}
			activity.vaccinListLayout.addView(itemView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// 列表项之间加虚线分隔
			if (i < activity.vaccinList.size() - 1) {
				View divider = new View(activity.activity);
				divider.setBackgroundResource(R.drawable.dotted_line);
				activity.vaccinListLayout.addView(divider, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
			}
			itemView.setOnClickListener(new VaccinItemClickListener(activity, vaccin));
		}
	}



	
	
	
	
}
