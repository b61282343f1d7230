/*
 * Runs the login screen. onCreate binds inputs, hint views, checkboxes and links, attaches
 * listeners that receive this activity, and restores the saved login name, plus password and
 * auto-login state when remember-password was saved. It then either schedules an automatic login
 * one second later or checks for updates. saveLoginPrefs writes the current fields and checkbox
 * states back to the "data" preferences, and onActivityResult handles the forgot-password and
 * registration screens' results.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.VaccinApp;
import com.jaldador.babyvaccin.helper.LoginHelper;
import com.jaldador.babyvaccin.update.AutoUpdater;

public class LoginActivity extends Activity {

	///////系统
	Activity activity;
	private VaccinApp app;
	
	
	//////////布局
	private TextView titleView;
	EditText loginNameInput;
	EditText loginPasswordInput;
	private TextView getPwdLink;
	TextView loginNameHint;
	TextView loginPasswordHint;
	private Button registerButton;
	private Button loginButton;
	CheckBox rememberPwdCheckBox;
	CheckBox autoLoginCheckBox;
	
	
	/////////网络服务
	LoginHelper loginService;
	
	
	//////////基础数据
	String loginName;
	String loginPassword;
	

	///////////////系统函数///////////////////

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("LoginActivity", "onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		this.activity = this;
		this.app = (VaccinApp) this.getApplication();	
		
		titleView = (TextView)findViewById(R.id.title_with_back_title_btn_mid);
		titleView.setText(getString(R.string.app_name));
		
		registerButton = (Button) findViewById(R.id.btn_register);
		registerButton.setOnClickListener(new LoginRegisterListener(this));
		
		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setOnClickListener(new LoginSubmitListener(this));

		loginNameHint = (TextView)findViewById(R.id.tv_loginnamehint);
		loginPasswordHint = (TextView)findViewById(R.id.tv_loginpasswordhint);	
		loginNameInput = (EditText) findViewById(R.id.et_loginname);
		loginNameInput.addTextChangedListener(new LoginPhoneWatcher(this));
		loginPasswordInput = (EditText) findViewById(R.id.et_loginpassword);
		loginPasswordInput.addTextChangedListener(new LoginPasswordWatcher(this));
		
		rememberPwdCheckBox = (CheckBox) findViewById(R.id.cb_rememberpwd);
		rememberPwdCheckBox.setOnCheckedChangeListener(new LoginRememberPwdCheckedListener(this));
		autoLoginCheckBox = (CheckBox) findViewById(R.id.cb_autologin);
		autoLoginCheckBox.setOnCheckedChangeListener(new LoginAutoLoginCheckedListener(this));
		
		getPwdLink = (TextView)findViewById(R.id.txt_getpwd);
		getPwdLink.setOnClickListener(new LoginForgotPwdClickListener(this));
		
		loginService = new LoginHelper(activity);
		loginService.setListener(new LoginResultHandler(this));
		
		// 从以前Preference取出以前的登录信息
		SharedPreferences prefs = this.getSharedPreferences("data",MODE_PRIVATE);
		this.loginName = prefs.getString("PREFS_LOGINNAME", "");
		loginNameInput.setText(this.loginName);
		// The saved auto-login flag is honoured only when remember-password was also saved as
		// true.
		if (prefs.getBoolean("PREFS_REMEMBERPWD", false))
		{
			rememberPwdCheckBox.setChecked(true);
			loginPassword = prefs.getString("PREFS_LOGINPASSWORD", "");
			loginPasswordInput.setText(this.loginPassword);
			// 如果设定了自动登录,则勾选自动登录
			if (prefs.getBoolean("PREFS_AUTOLOGIN", false))
				autoLoginCheckBox.setChecked(true);
		}
		
		// 启动参数未要求自动登录时取消自动登录
		try {
			// getBoolean returns false for a missing key, so any extras without autologin=true
			// cancel auto-login and also skip the update check; with no extras at all getExtras()
			// is null, the exception is swallowed and the saved setting stands.
			if (this.getIntent().getExtras().getBoolean("autologin") == false)
			{
				autoLoginCheckBox.setChecked(false);
				return;
			}
		} catch (Exception e) {
		}		
		// Auto-login waits one second before LoginDelayedRunnable runs; only the non-auto path
		// checks for updates here.
		if (autoLoginCheckBox.isChecked()) {
			Handler handler = new Handler();
			handler.postDelayed(new LoginDelayedRunnable(this), 1000);
		}
		else
		{
			// 检查更新
			new AutoUpdater(activity, "http://update.example:8081/babyvaccin/checkupdate.json?t=0&uuid=%s", app.getDataPath(), "com.jaldador.babyvaccin", true).checkForUpdate();					
		}	
	}

	/**
	 * 保存登录信息及记住密码、自动登录设置
	 */
	static void saveLoginPrefs(LoginActivity activity) {
		// Each value gets its own commit. The loginName and loginPassword fields are saved rather
		// than the inputs' text, so they must be current before the call.
		SharedPreferences prefs = activity.getSharedPreferences("data", MODE_PRIVATE);
		prefs.edit().putBoolean("PREFS_REMEMBERPWD", activity.rememberPwdCheckBox.isChecked()).commit();
		prefs.edit().putString("PREFS_LOGINNAME", activity.loginName).commit();
		if (activity.rememberPwdCheckBox.isChecked()) {
			prefs.edit().putString("PREFS_LOGINPASSWORD", activity.loginPassword).commit();
		} else {
			// Unchecking remember-password deletes any stored password instead of leaving an old
			// one behind.
			prefs.edit().remove("PREFS_LOGINPASSWORD").commit();
		}
		prefs.edit().putBoolean("PREFS_AUTOLOGIN", activity.autoLoginCheckBox.isChecked()).commit();
	}

	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 返回结果是否成功
		if (resultCode != RESULT_OK)
			return;
		
		try {
			// Code 1 is the forgot-password result, carrying the "ret" and "loginame" extras that
			// GetPwdActivity sets; code 2 is registration, which on success opens the main frame
			// and closes login.
			switch (requestCode)
			{
			//忘记密码
			case 1:
				String ret = data.getExtras().getString("ret");
				if (ret.equals("SUCCEED"))
				{
					loginNameInput.setText(data.getExtras().getString("loginame"));
					loginPasswordInput.setText("");
				}
				break;
			//注册
			case 2:
				ret = data.getExtras().getString("ret");
				if (ret.equals("SUCCEED"))
				{
					Intent intent = new Intent(activity,MainFrameActivity.class);
					// CLEAR_TOP removes any activities above an existing MainFrameActivity in the
					// task instead of stacking a second copy.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);			
					finish();
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			// A null data intent or a missing "ret" ends up here and is only logged.
			e.printStackTrace();
		}
	}

}
