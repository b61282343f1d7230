/*
 * Edits the baby's ID, name and birthday. onCreate wires up the form and reads the login_proc
 * extra. Outside that login flow, it asks RegisterHelper to fetch the stored record for the login
 * name kept in shared preferences, and RegisterHelper reports back through the load and save
 * callback objects. submitBabyInfo sends the babyId, babyName and birthday fields rather than the
 * edit texts, so those fields must be current when it runs. finishWithResult returns a string to
 * the caller.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.VaccinApp;
import com.jaldador.babyvaccin.helper.RegisterHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 修改宝宝资料
 * 
 */
public class BabyInfoActivity extends Activity {
	Activity activity;
	boolean loginProc = false;
	Calendar calendar = null;

	TextView babyIdHintView;
	TextView babyNameHintView;

	EditText babyIdEdit;
	String babyId = "";
	EditText babyNameEdit;
	String babyName = "";
	EditText birthdayEdit;
	String birthday;

	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
			Locale.getDefault());

	private Button birthdayButton;
	Button finishButton;
	RegisterHelper childInfoService;

	/**
	 * Hands the result back under the key "ret" with RESULT_OK and closes the screen.
	 */
	static void finishWithResult(BabyInfoActivity activity, String result) {
		Intent intent = new Intent();
		intent.putExtra("ret", result);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	static void submitBabyInfo(BabyInfoActivity activity) {
		activity.childInfoService.registerBaby(activity.getLoginName(),
				activity.babyId, activity.babyName, activity.birthday);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("BabyInfoActivity", "onCreate...");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_babyinfo);

		activity = this;
		app = (VaccinApp) getApplication();

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();

		// getExtras must not return null here; a missing login_proc key reads as false, which
		// triggers the fetch below.
		loginProc = bundle.getBoolean("login_proc");

		// 使用自定义的Title Bar
		titleView = (TextView) findViewById(R.id.title_with_back_title_btn_mid);
		titleView.setText("修改宝宝资料");

		backButton = (Button) findViewById(R.id.title_with_back_title_btn_left);
		backButton.setVisibility(View.VISIBLE);

		backButton.setOnClickListener(new BabyInfoCancelListener(this));

		calendar = Calendar.getInstance();

		birthdayEdit = (EditText) findViewById(R.id.et_birthday);
		// The birthday defaults to today in yyyy-MM-dd form, so a form the user never touches
		// submits the current date.
		birthday = dateFormat.format(calendar.getTime());
		birthdayEdit.setText(birthday);

		babyIdHintView = (TextView) findViewById(R.id.default1);
		babyNameHintView = (TextView) findViewById(R.id.default2);

		babyIdEdit = (EditText) findViewById(R.id.et_babyid);
		babyIdEdit.addTextChangedListener(new BabyInfoIdWatcher(this));

		babyNameEdit = (EditText) findViewById(R.id.et_babyname);
		babyNameEdit.addTextChangedListener(new BabyInfoTextWatcher(this));

		birthdayButton = (Button) findViewById(R.id.bn_selectbirthday);
		birthdayButton.setOnClickListener(new BabyInfoDialogClickListener(this));

		finishButton = (Button) findViewById(R.id.bn_finish);
		finishButton.setOnClickListener(new BabyInfoSaveClickListener(this));

		childInfoService = new RegisterHelper(activity);
		childInfoService.setBabyInfoListener(new BabyInfoLoadCallback(this));
		childInfoService.setBabyListener(new BabyInfoSaveCallback(this));

		// In the login flow nothing is fetched, so the fields keep their empty defaults and
		// today's date.
		if (!loginProc)
			childInfoService.fetchBabyInfo(getLoginName());
	}

	/**
	 * Returns an empty string when no login name has been saved in the "data" preferences.
	 */
	final String getLoginName() {
		SharedPreferences settings = getSharedPreferences("data", MODE_PRIVATE);
		return settings.getString("PREFS_LOGINNAME", "");
	}

	private TextView titleView;
	private VaccinApp app;

	private Button backButton;
	static final int DATE_DIALOG_ID = 0;

	/**
	 * Only DATE_DIALOG_ID yields a dialog, a date picker seeded from calendar; Calendar's
	 * zero-based month matches what DatePickerDialog expects. Any other id gives null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(activity,
					new BabyInfoDateSetListener(this), calendar
							.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			break;

		default:
			dialog = null;
			break;
		}
		return dialog;
	}
}
