/*
 * Collects a feedback message and contact details and submits them with the saved login name.
 * onCreate fills the shared title bar with a back button and a send button, each bound to its own
 * listener object. sendFeedback starts one FeedBackSubmitTask per call.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.VaccinApp;

/**
 * 意见反馈
 *  
 */
public class FeedBackActivity extends Activity {

	Activity activity;
	
	private TextView titleView;

	private Button backButton;
	private Button sendButton;
	
	EditText adviceEdit;
	EditText contactEdit;
	ProgressDialog progressDialog = null;

	/**
	 * The same endpoint is both logged and passed to FeedBackSubmitTask, so a change must be made
	 * in both places. The task gets the advice, contact and login name.
	 */
	static void sendFeedback(FeedBackActivity activity, String loginName,
			String advice, String contact) {
		Log.i("FeedBackActivity", "http://app.vendor.example:8081/babyvaccin/feedback.json");
		new FeedBackSubmitTask(activity, advice, contact, loginName)
				.execute(new String[] { "http://app.vendor.example:8081/babyvaccin/feedback.json" });
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		activity = this;
		app = (VaccinApp) getApplication();
		
		titleView = (TextView) findViewById(R.id.title_with_back_title_btn_mid);
		titleView.setText("反馈意见");
		
		backButton = (Button) findViewById(R.id.title_with_back_title_btn_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setText("返回");
		backButton.setOnClickListener(new FeedBackCloseListener(this));
		
		// The title bar's right-hand button is made visible only on this screen, where it acts as
		// the send button.
		sendButton = (Button) findViewById(R.id.title_with_back_title_btn_right);
		sendButton.setVisibility(View.VISIBLE);
		sendButton.setText("发送");
		sendButton.setOnClickListener(new FeedBackSubmitListener(this));

		adviceEdit = (EditText) findViewById(R.id.more_advice_et_content);
		contactEdit = (EditText) findViewById(R.id.more_contact_et_content);
	}

	/**
	 * Reads the same "data" preferences key as BabyInfoActivity and returns an empty string when
	 * no login name is stored.
	 */
	protected final String getLoginName() {
		SharedPreferences settings = getSharedPreferences("data", MODE_PRIVATE);
		return settings.getString("PREFS_LOGINNAME", "");
	}
	
	VaccinApp app;
}
