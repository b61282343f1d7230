/*
 * Shows a plain vaccine screen titled "疫苗", with a visible back button labelled "返回" whose click
 * goes to VaccinCloseClickListener. onCreate does nothing beyond this setup.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;

public class VaccinActivity extends Activity {

	private TextView titleView;
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("VaccinActivity", "onCreate...");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vaccin);

		// Title
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("疫苗");

		backButton = (Button) findViewById(R.id.bt_title_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setText("返回");
		// Closing is left to the listener, which receives this activity.
		backButton.setOnClickListener(new VaccinCloseClickListener(this));
	}

}
