/*
 * Runs the new-user registration screen. onCreate connects the title bar, the send-code and
 * register buttons, and a hint-toggling watcher on each of the four inputs. It also creates an SMS
 * code helper and a registration helper, whose results go to RegisterResultHandler. sendRandCode
 * checks the phone number before asking for a code. finishWithResult hands the phone back to the
 * caller with RESULT_OK and closes the screen. The back key opens a confirmation dialog, whose yes
 * button is handled by RegisterCancelListener.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.jaldador.babyvaccin.helper.RandCodeHelper;
import com.jaldador.babyvaccin.helper.RegisterHelper;

public class RegisterActivity extends Activity {
	private TextView titleView;
	private Button backButton;
	private Button rightButton;
	private Button sendCodeButton;
	private Button registerButton;

	/**
	 * These hint labels are package-visible so the watcher classes can show and hide them.
	 */
	TextView phoneHintView, passwordHintView, confirmHintView, codeHintView;

	EditText loginNameEdit;
	EditText passwordEdit;
	EditText confirmPasswordEdit;
	EditText randCodeEdit;

	Activity activity;
	private VaccinApp app;

	RandCodeHelper smsSender;
	RegisterHelper registerNetwork;

	/**
	 * These are package-visible, so the helper listeners can read and write them.
	 */
	String phone, randCode, password;


	/**
	 * The negative button has no listener, so cancel only dismisses the dialog and registration
	 * goes on.
	 */
	final void showExitDialog() {
		new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("提示").setMessage("确定要退出本次注册吗？")
				.setPositiveButton(android.R.string.yes, new RegisterCancelListener(this))
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	// Checks the phone number and asks for a verification code by SMS
	static void sendRandCode(RegisterActivity activity) {
		// A null text counts as missing input; an empty field fails the length check below.
		if (activity.loginNameEdit.getText() == null) {
			Toast.makeText(activity.activity, "请输入手机号码.", Toast.LENGTH_SHORT).show();
			return;
		}

		activity.phone = activity.loginNameEdit.getText().toString().trim();
		// Exactly 11 characters are required after trimming.
		if (activity.phone.length() != 11) {
			Toast.makeText(activity.activity, "请输入手机号码.", Toast.LENGTH_SHORT).show();
			return;
		}

		// The trimmed number is stored in phone before the request, and finishWithResult later
		// returns that field.
		activity.smsSender.requestRandCode(activity.phone);
		// The toast appears as soon as the request is handed off, not when any reply arrives.
		Toast.makeText(activity.activity, "请留意手机收到的验证码.", Toast.LENGTH_LONG).show();
	}

	// Returns the registered login name to the caller
	static void finishWithResult(RegisterActivity activity) {
		Intent intent = new Intent();
		// Any caller must read the result under these exact keys, spelled "ret" and "loginame".
		intent.putExtra("ret", "SUCCEED");
		intent.putExtra("loginame", activity.phone);
		activity.setResult(RESULT_OK, intent);
		activity.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("RegisterActivity", "onCreate...");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_register);

		// The activity field is set before any helper or listener is built, because they are given
		// it as their context.
		activity = this;
		app = (VaccinApp) getApplication();

		// Title
		titleView = (TextView) findViewById(R.id.title_with_back_title_btn_mid);
		titleView.setText("新用户注册");

		backButton = (Button) findViewById(R.id.title_with_back_title_btn_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new RegisterBackListener(this));

		rightButton = (Button) findViewById(R.id.title_with_back_title_btn_right);
		rightButton.setVisibility(View.INVISIBLE);

		// Button
		sendCodeButton = (Button) findViewById(R.id.bn_sendrandcode);
		sendCodeButton.setOnClickListener(new RegisterRetryListener(this));

		registerButton = (Button) findViewById(R.id.btn_register);
		registerButton.setOnClickListener(new RegisterSubmitClickListener(this));

		// Label
		phoneHintView = (TextView) findViewById(R.id.default1);
		passwordHintView = (TextView) findViewById(R.id.default2);
		confirmHintView = (TextView) findViewById(R.id.default3);
		codeHintView = (TextView) findViewById(R.id.default4);

		loginNameEdit = (EditText) findViewById(R.id.et_loginname);
		loginNameEdit.addTextChangedListener(new RegisterPhoneWatcher(this));

		randCodeEdit = (EditText) findViewById(R.id.et_loginrandcode);
		randCodeEdit.addTextChangedListener(new RegisterCodeWatcher(this));

		passwordEdit = (EditText) findViewById(R.id.et_loginpassword);
		passwordEdit.addTextChangedListener(new RegisterPasswordWatcher(this));

		confirmPasswordEdit = (EditText) findViewById(R.id.et_confirmpassword);
		confirmPasswordEdit.addTextChangedListener(new RegisterConfirmWatcher(this));
		
		// The helpers are created after all views are found; sendRandCode needs smsSender to exist
		// before the button can be used.
		smsSender = new RandCodeHelper(activity);
		
		registerNetwork = new RegisterHelper(activity);
		// Registration results go to RegisterResultHandler, which therefore has to be set before
		// any submit.
		registerNetwork.setUserListener(new RegisterResultHandler(this));
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key opens the exit dialog instead of reaching super.onKeyDown, so it never
		// closes the screen directly. Other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}
	


}
