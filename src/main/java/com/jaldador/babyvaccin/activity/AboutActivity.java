/*
 * Shows the about screen: a title bar whose back button closes it through AboutFinishListener, and
 * a text block naming the app, its installed version and a data disclaimer.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;

/**
 * 关于我们
 *
 */
public class AboutActivity extends Activity {
	private Button backButton;
	private TextView titleView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		
		// 使用自定义的Title Bar
		titleView = (TextView) findViewById(R.id.title_with_back_title_btn_mid);
		titleView.setText("关于我们");

		backButton = (Button) findViewById(R.id.title_with_back_title_btn_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setText("返回");

		backButton.setOnClickListener(new AboutFinishListener(this));

		versionView = (TextView) findViewById(R.id.tv_version);

		// The version is looked up under a package name written out in full; any exception is
		// swallowed, which leaves the version view with the text its layout gave it.
		try {
			String version = getPackageManager().getPackageInfo(
					"com.jaldador.babyvaccin", 0).versionName;

			versionView
					.setText(String
							.format("版本 : %s v%s\n"
									+ "官网 : http://m.vendor.example\n"
									+ "微博 : http://weibo.com/examplestudio\n"
									+ "版权 : 示例工作室\n\n"
									+ "本产品提供的数据来源于互联网，根据《儿童国家免疫规划疫苗免疫程序》编写，仅供参考。具体情况请咨询当地卫生部门。",
									getString(R.string.app_name), version));
		} catch (Exception e) {
		}
	}

	private TextView versionView;
}
