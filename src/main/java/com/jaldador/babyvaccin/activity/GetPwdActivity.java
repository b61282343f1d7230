/*
 * Runs the forgot-password screen. onCreate binds the title bar, the send-code and finish buttons
 * and four inputs, passes this activity to each listener and text watcher, and builds the password
 * and code helpers. The static methods work on the activity's shared fields: sendRandCode checks
 * the phone entry and stores it in loginName, resetPassword submits loginName, newPassword and
 * randCode as they stand, and finishWithSuccess returns loginName to the caller. Back ends the
 * screen with RESULT_CANCELED.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.VaccinApp;
import com.jaldador.babyvaccin.helper.PasswordHelper;
import com.jaldador.babyvaccin.helper.RandCodeHelper;

public class GetPwdActivity extends Activity{

	///////系统
	Activity activity = null;
	private VaccinApp app;
	
	///////////布局
	private TextView titleView;
	TextView phoneHintView;
	TextView passwordHintView;
	TextView confirmHintView;
	TextView codeHintView;
	EditText loginNameInput;
	EditText randCodeInput;
	EditText passwordInput;
	EditText confirmPasswordInput;
	
	/////////按钮
	private Button leftButton;
	private Button rightButton;
	private Button sendCodeButton;
	private Button finishButton;
	
	//////////数据
	String randCode;
	String loginName;
	String newPassword;
	
	//////////////服务
	PasswordHelper passwordService;
	RandCodeHelper randCodeService;
	
	
	
	
	
	//////////////////////系统函数///////////////////////////

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		Log.i("GetPwdActivity", "onCreate...");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_getpwd);	
		this.activity = this;
		this.app = (VaccinApp) this.getApplication();
		
		//顶部栏
		titleView = (TextView)findViewById(R.id.title_with_back_title_btn_mid);
		titleView.setText("忘记密码");
		leftButton = (Button) findViewById(R.id.title_with_back_title_btn_left);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new GetPwdBackListener(this));
		rightButton = (Button) findViewById(R.id.title_with_back_title_btn_right);
		// INVISIBLE rather than GONE, so the hidden right button still keeps its space in the
		// title bar.
		rightButton.setVisibility(View.INVISIBLE);
		
		sendCodeButton = (Button) findViewById(R.id.bn_sendrandcode);
		sendCodeButton.setOnClickListener(new GetPwdSendCodeListener(this));
		finishButton = (Button) findViewById(R.id.bn_finish);
		finishButton.setOnClickListener(new GetPwdSubmitListener(this));
		
		phoneHintView = (TextView)findViewById(R.id.default1);
		passwordHintView = (TextView)findViewById(R.id.default2);
		confirmHintView = (TextView)findViewById(R.id.default3);
		codeHintView = (TextView)findViewById(R.id.default4);
		
		loginNameInput = (EditText)findViewById(R.id.et_loginname);
		loginNameInput.addTextChangedListener(new GetPwdPhoneHintWatcher(this));
		randCodeInput = (EditText)findViewById(R.id.et_loginrandcode);
		randCodeInput.addTextChangedListener(new GetPwdCodeHintWatcher(this));
		passwordInput = (EditText)findViewById(R.id.et_loginpassword);
		passwordInput.addTextChangedListener(new GetPwdPasswordHintWatcher(this));
		confirmPasswordInput = (EditText)findViewById(R.id.et_confirmpassword);
		confirmPasswordInput.addTextChangedListener(new GetPwdConfirmHintWatcher(this));
		
		passwordService = new PasswordHelper(activity);
		randCodeService = new RandCodeHelper(activity);
	}

	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so the caller always gets an explicit RESULT_CANCELED; other keys
		// keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
			cancelAndFinish();
		else
			return super.onKeyDown(keyCode, event);
		return false;
	}

	final void cancelAndFinish() {
		Intent data = new Intent();
		setResult(Activity.RESULT_CANCELED, data);
		finish();
	}

	/**
	 * 校验手机号码并请求发送验证码
	 */
	static void sendRandCode(GetPwdActivity activity) {
		if (activity.loginNameInput.getText() == null) {
			Toast.makeText(activity.activity, "请输入手机号码.", Toast.LENGTH_SHORT).show();
		} else {
			activity.loginName = activity.loginNameInput.getText().toString().trim();
			// Length is counted after trim, so spaces at the ends are ignored but inner ones
			// count: a 10-digit entry, or 11 digits with a space inside, fails and shows the same
			// prompt as an empty field.
			if (activity.loginName.length() != 11) {
				Toast.makeText(activity.activity, "请输入手机号码.", Toast.LENGTH_SHORT).show();
			} else {
				// The hint toast is shown as soon as the request is issued, not after any reply
				// from randCodeService.
				activity.randCodeService.requestRandCode(activity.loginName);
				Toast.makeText(activity.activity, "请留意手机收到的验证码.", Toast.LENGTH_LONG).show();
			}
		}
	}

	static void resetPassword(GetPwdActivity activity) {
		// Sends the fields, not the inputs' current text, so whatever last set loginName,
		// newPassword and randCode decides what is submitted; GetPwdCallback receives the reply.
		activity.passwordService.requestPassword(activity.loginName, activity.newPassword, activity.randCode,
				new GetPwdCallback(activity));
	}

	/**
	 * 返回成功结果及登录名
	 */
	static void finishWithSuccess(GetPwdActivity activity) {
		Intent data = new Intent();
		// LoginActivity's request-code-1 branch reads these same "ret" and "loginame" keys to
		// refill its login name and clear its password.
		data.putExtra("ret", "SUCCEED");
		data.putExtra("loginame", activity.loginName);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
		
	
}
