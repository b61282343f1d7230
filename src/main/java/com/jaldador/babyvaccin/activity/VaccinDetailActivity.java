/*
 * Shows one vaccine dose passed under the "VaccinInfo" intent extra: its description, injection
 * date, body site and form. Buttons lead to listeners for closing, a confirm prompt, the date
 * dialog, an unsubscribe prompt and a knowledge-base page. UpdateVaccinHelper results go to
 * VaccinDetailResultHandler. Dialog id 0 is a date picker seeded from the dose's date.
 * onPrepareDialog removes it, so each showDialog(0) builds a new one.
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
import android.widget.TextView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.VaccinApp;
import com.jaldador.babyvaccin.helper.UpdateVaccinHelper;
import com.jaldador.babyvaccin.model.VaccineItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class VaccinDetailActivity extends Activity {
    /**
     * These fields are package-visible, so the listener classes can reach the dose, the helper and
     * the context.
     */
    VaccinApp app;
    Activity activity;

    private TextView titleView;
    private TextView vaccinNameView;
    private TextView injectDateView;
    private TextView injectBodyView;
    private TextView injectFormView;

    private Button backButton;
    private Button confirmButton;
    private Button changeDateButton;
    private Button skipButton;
    private Button kbButton;

    VaccineItem vaccinInfo;
    UpdateVaccinHelper vaccinLoader;

    /**
     * A single Calendar is reused to split the dose date into year, month and day each time the
     * picker is built.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Reads the saved login name from the private "data" preferences and returns "" if none was
     * stored.
     */
    protected final String getLoginName() {
        SharedPreferences settings = getSharedPreferences("data", MODE_PRIVATE);
        return settings.getString("PREFS_LOGINNAME", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("VaccinDetailActivity", "onCreate");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccin_detail);

        Intent intent = getIntent();
        // The caller must put a VaccineItem under "VaccinInfo", because every view below is filled
        // from it.
        vaccinInfo = (VaccineItem) intent.getSerializableExtra("VaccinInfo");

        activity = this;
        app = (VaccinApp) getApplication();

        // Title
        titleView = (TextView) findViewById(R.id.title_with_back_title_btn_mid);
        titleView.setText("接种安排");

        // Vaccin Detail
        vaccinNameView = (TextView) findViewById(R.id.tv_vaccin_name);
        vaccinNameView.setText(vaccinInfo.describe());

        // MM and dd are zero-padded, and E writes the weekday name in the device's default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 （E）", Locale.getDefault());
        injectDateView = (TextView) findViewById(R.id.tv_inject_date);
        injectDateView.setText(formatter.format(vaccinInfo.getDate()));

        injectBodyView = (TextView) findViewById(R.id.tv_inject_body);
        injectBodyView.setText(vaccinInfo.getBody());

        injectFormView = (TextView) findViewById(R.id.tv_inject_form);
        injectFormView.setText(vaccinInfo.getForm());

        // Button
        backButton = (Button) findViewById(R.id.title_with_back_title_btn_left);
        backButton.setVisibility(View.VISIBLE);
        backButton.setText("返回");
        backButton.setOnClickListener(new VaccinDetailCloseClickListener(this));

        confirmButton = (Button) findViewById(R.id.bn_inject_action_1);
        confirmButton.setOnClickListener(new VaccinConfirmPromptClickListener(this));

        changeDateButton = (Button) findViewById(R.id.bn_inject_action_2);
        changeDateButton.setOnClickListener(new VaccinDetailShowDialogListener(this));

        skipButton = (Button) findViewById(R.id.bn_inject_action_3);
        skipButton.setOnClickListener(new VaccinUnsubscribePromptClickListener(this));

        kbButton = (Button) findViewById(R.id.bn_vaccin_kb);
        kbButton.setOnClickListener(new VaccinKBOpenListener(this));

        // The helper is created after the buttons, and its results go to
        // VaccinDetailResultHandler.
        vaccinLoader = new UpdateVaccinHelper(activity);
        vaccinLoader.setListener(new VaccinDetailResultHandler(this));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
        case 0:
            // The picker starts on the dose's date. Calendar.MONTH is zero-based, which
            // DatePickerDialog also expects.
            calendar.setTime(vaccinInfo.getDate());
            dialog = new DatePickerDialog(activity, new VaccinDetailDateSetListener(this),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // Cancelable, so back or an outside tap closes the picker without setting a date.
            dialog.setCancelable(true);
            break;
        }
        // Any id other than 0 returns null, so no dialog is made for it.
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
        case 0:
            // Removing the dialog drops it from the activity's managed set, though it still shows
            // this time. The next showDialog(0) then calls onCreateDialog again and reads the
            // current dose date.
            removeDialog(id);
            break;
        }
    }

}
