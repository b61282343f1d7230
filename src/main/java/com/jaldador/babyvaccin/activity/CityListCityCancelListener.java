package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.view.View;

//接种地点
//位置选择部分
//取消选择监听器
final class CityListCityCancelListener implements View.OnClickListener {
	
	/**
	 * With RESULT_CANCELED the province screen that started this one gets no clinic.
	 */
	CityListCityCancelListener(CityListCityActivity activity) {
		super();
		this.activity = activity;
	}

	//接种地点：
	//位置选择：取消按钮点击
	//接种地点：地点选择结束
	@Override
	public final void onClick(View view) {
		//设定取消结果
		activity.setResult(Activity.RESULT_CANCELED);
		//接种地点：地点选择结束
		activity.finish();
	}

	//当前CityListCityActivity
	final CityListCityActivity activity;
}
