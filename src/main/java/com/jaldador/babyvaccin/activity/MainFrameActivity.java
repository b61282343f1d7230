/*
 * Hosts the logged-in screens as three bottom tabs, each running a whole activity. onCreate builds
 * the tabs, sets MainFrameLocationHandler as the app's location callback and requests a fix if the
 * shared client is running, marks the app as logged in, and schedules MainFrameRefreshRunnable for
 * five seconds later. The static checkUpdate and uploadLocation let other classes start an update
 * check or send a position under the saved login name. Back asks before exiting, and
 * schedulePushAlarm sets an hourly alarm for PushService.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.VaccinApp;
import com.jaldador.babyvaccin.helper.LocationHelper;
import com.jaldador.babyvaccin.service.PushService;
import com.jaldador.babyvaccin.update.AutoUpdater;
import com.baidu.location.LocationClient;

public class MainFrameActivity extends TabActivity {

	///////系统
	Activity activity;
	VaccinApp app;
	
	////////布局
	private TabHost tabHost;
	
	////////底部定位
	private LocationClient locationClient;
	
	////////服务
	LocationHelper locationService;
	
	////////推送
	private AlarmManager alarmManager;

	
	////////////////////系统函数///////////////////
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Log.i("MainFrameActivity", "onCreate...");	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bottom_tab_host);
		this.activity = this;
		this.app = (VaccinApp) this.getApplication();
		
		this.tabHost = getTabHost();		
		// Each label is also the tab's tag, so labels must differ; the first tab added is the one
		// shown at start.
		addBottomTab("预约", R.drawable.ic_tab_coupon, HomeActivity.class);
		addBottomTab("疫苗", R.drawable.ic_tab_setting, VaccinListActivity.class);
		addBottomTab("更多", R.drawable.ic_tab_more, MoreActivity.class);
					
		// 开启定位
		locationService = new LocationHelper(activity);
		locationClient = app.locationClient;
		// The callback is set before the request so the reply has a receiver when it arrives.
		app.setCallback(new MainFrameLocationHandler(this));
		// If the client is absent or not started, no location is requested and only a debug line
		// is logged.
		if (locationClient != null && locationClient.isStarted()) 
			locationClient.requestLocation();
		else
			Log.d("MainFrameActivity", "locClient is null or not started");
		
		//已登录
		app.setLoggedIn(true);
		
		//5秒之后执行
		Handler handler = new Handler();
		// MainFrameRefreshRunnable runs on the main thread five seconds after start.
		handler.postDelayed(new MainFrameRefreshRunnable(this), 5000);				
	}

	/**
	 * 检查更新
	 */
	static void checkUpdate(MainFrameActivity activity) {
		new AutoUpdater(activity.activity, "http://update.example:8081/babyvaccin/checkupdate.json?t=0&uuid=%s",
				activity.app.getDataPath(), "com.jaldador.babyvaccin", true).checkForUpdate();
	}

	/**
	 * 上传当前登录用户的定位信息
	 */
	static void uploadLocation(MainFrameActivity activity, double latitude, double longitude, String address) {
		SharedPreferences prefs = activity.getSharedPreferences("data", MODE_PRIVATE);
		// An empty login name is sent when none is saved; MainFrameEventHandler receives the
		// result.
		activity.locationService.uploadLocation(prefs.getString("PREFS_LOGINNAME", ""), latitude, longitude, address,
				new MainFrameEventHandler(activity));
	}
	
	/**
	 * 添加底部菜单TAB，每个TAB都占整个Acvivity.
	 * @param label
	 * @param drawableId
	 * @param activity
	 */
	private void addBottomTab(String label, int drawableId, Class activity) {
		Intent intent = new Intent(this, activity);
		View icon = View.inflate(this, R.layout.bottom_tab_indicator, null);
		TextView title = (TextView) icon.findViewById(android.R.id.title);
		title.setText(label);
		ImageView imageView = (ImageView) icon.findViewById(android.R.id.icon);
		imageView.setImageResource(drawableId);
		// The intent starts the tab's activity, which then fills the whole content area.
		TabHost.TabSpec spec = tabHost.newTabSpec(label).setIndicator(icon).setContent(intent);
		tabHost.addTab(spec);
	}
	
	protected void onDestroy()
	{
		Log.i("MainFrameActivity","onDestroy");
		super.onDestroy();
	}
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only asks for confirmation: MainFrameLogoutListener acts on the positive button,
		// cancel just closes the dialog, and the key is reported as unhandled after the dialog is
		// shown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
	    new AlertDialog.Builder(activity)
       .setIcon(android.R.drawable.ic_dialog_alert)
       .setTitle("提示")
       .setMessage("确定退出"+getString(R.string.app_name)+"吗？")
       .setPositiveButton(android.R.string.yes, new MainFrameLogoutListener(this))
       .setNegativeButton(android.R.string.cancel, null)
       .show();
	  } else {
	   return super.onKeyDown(keyCode, event);
	  }
		return false;
	}

	@Override
	protected void onResume() {
	  super.onResume();
	}
	
	
	
	
	public final void schedulePushAlarm()
	{

        this.alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);        
        Intent intent = new Intent(this, PushService.class);
        // Request code 0 with no flags gives the same PendingIntent on every call, so calling this
        // again replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, 0);
        
        //一小时后开始，每小时启动一次推送服务
        long startTime = SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR;
        // ELAPSED_REALTIME does not wake the device, so a run that falls due during sleep waits
        // for the next wake; inexact timing lets the system batch it. The first run comes about
        // one hour after the call, then roughly hourly.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,startTime,AlarmManager.INTERVAL_HOUR , pendingIntent);
	}
	
}
