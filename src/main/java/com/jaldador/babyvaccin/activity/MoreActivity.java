/*
 * Runs the "more" tab: onCreate binds the settings buttons to listeners that receive this
 * activity, shows the saved clinic's area or an unselected label, and locks the SMS option on.
 * onActivityResult handles two kinds of results. A clinic choice is saved, shown, sent to the
 * server under the saved login name and broadcast so the appointment tab can refresh. Any other
 * result with "ret" set to "SUCCEED" restarts the main frame.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.VaccinApp;
import com.jaldador.babyvaccin.db.InjectAddressDao;
import com.jaldador.babyvaccin.helper.LocationHelper;
import com.jaldador.babyvaccin.model.ClinicInfo;

public class MoreActivity extends Activity {


	////////////服务
	private LocationHelper areaService;

	
	Activity activity;
	VaccinApp app;
	
	////////////基础数据
	private ClinicInfo injectAddress;
	private InjectAddressDao addressStore;

	private TextView titleView;
	private TextView areaSelectedView;
	private Button feedbackButton;
	private Button aboutButton;
	private Button updateButton;
	private Button changeLoginButton;
	private Button areaButton;
	private Button babyInfoButton;
	private CheckBox sendSmsCheckBox;
	Button sendSmsButton;
	

	/////////////系统函数
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("MoreActivity", "onCreate...");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
	
		this.activity = this;
		this.app = (VaccinApp) this.getApplication();

		titleView = (TextView)findViewById(R.id.title_with_back_title_btn_mid);
		titleView.setText("更多");
		areaSelectedView = (TextView) findViewById(R.id.tv_area_selected);
		
		
		//开启短信预约
		sendSmsCheckBox = (CheckBox) findViewById(R.id.cb_sendsms);
		sendSmsCheckBox.setOnCheckedChangeListener(new MoreToggleListener(this));
		sendSmsButton = (Button) findViewById(R.id.bn_sendsms);
		sendSmsButton.setOnClickListener(new MoreFreeSmsClickListener(this));
		// Made unclickable here and clickable again at the end of onCreate, once the SMS box has
		// been forced on.
		sendSmsButton.setClickable(false);
							
		updateButton = (Button) findViewById(R.id.bn_update);
		updateButton.setOnClickListener(new MoreCheckUpdateClickListener(this));
		
		areaButton = (Button) findViewById(R.id.bn_area);
		areaButton.setOnClickListener(new MoreCityClickListener(this));
		
		feedbackButton = (Button) findViewById(R.id.bn_feedback);
		feedbackButton.setOnClickListener(new MoreFeedbackClickListener(this));
		
		aboutButton = (Button) findViewById(R.id.bn_about);
		aboutButton.setOnClickListener(new MoreAboutClickListener(this));
		
		changeLoginButton = (Button) findViewById(R.id.bn_changelogin);
		changeLoginButton.setOnClickListener(new MoreLogoutClickListener(this));
		
		babyInfoButton = (Button) findViewById(R.id.bn_babyinfo);
		babyInfoButton.setOnClickListener(new MoreBabyInfoClickListener(this));


		// 显示儿童打针地址信息
		addressStore = new InjectAddressDao(activity);
		// With no stored clinic the area reads as unselected; otherwise the stored clinic's area
		// is shown.
		if (!addressStore.hasRecords())
		{
			areaSelectedView.setText("未选择");
			
		} else {
			injectAddress = addressStore.loadInjectAddress();
			areaSelectedView.setText(injectAddress.getArea());	
		}	
		
		areaService = new LocationHelper(activity);
		
		// The box is forced on and locked. Its listener is already attached, so MoreToggleListener
		// fires here if the box started unchecked.
		sendSmsCheckBox.setChecked(true);
		sendSmsCheckBox.setEnabled(false);
		sendSmsButton.setClickable(true);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 返回结果是否成功
		if (resultCode != RESULT_OK)
			return;
		//接种地选择
		if (requestCode == 1) {
			// Request 1 returns the chosen clinic as the serializable "InjectAddressInfo" extra;
			// it is saved, shown and sent with its code before the broadcast goes out.
			this.injectAddress = (ClinicInfo) data.getSerializableExtra("InjectAddressInfo");
			addressStore.saveInjectAddress(injectAddress); 
			areaSelectedView.setText(injectAddress.getArea());
			
			SharedPreferences prefs = this.getSharedPreferences("data", MODE_PRIVATE);	
			areaService.updateLocation(prefs.getString("PREFS_LOGINNAME", ""), injectAddress.getCode());
			//发送更新接种列表广播
			this.sendBroadcast(new Intent("com.jaldador.babyvaccin.UPDATE_VACCIN_ACTION"));
		} else {
			// Every other request code is treated as a login-style result: "SUCCEED" reopens the
			// main frame, and a null data intent or a missing "ret" is caught and logged.
			try {
				String ret = data.getExtras().getString("ret");
				if (ret.equals("SUCCEED")) {
					Intent intent = new Intent(activity,MainFrameActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);			
					finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for all keys without calling super, so this activity's default back
		// handling never runs.
		return false;
	}

	
	

}
