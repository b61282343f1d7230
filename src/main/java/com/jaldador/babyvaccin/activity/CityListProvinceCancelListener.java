package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.view.View;

//接种地点
//位置选择部分
//取消选择监听器
final class CityListProvinceCancelListener implements View.OnClickListener {
	
	/**
	 * With RESULT_CANCELED CityListActivity, which started this screen, receives no
	 * clinic.
	 */
	CityListProvinceCancelListener(CityListProvinceActivity activity) {
		super();
		this.activity = activity;
	}

	//接种地点：位置选择：取消按钮点击时
	//位置选择处理结束
	@Override
	public final void onClick(View view) {
		//设定取消结果
		activity.setResult(Activity.RESULT_CANCELED);
		//位置选择处理结束
		activity.finish();
	}

	//当前CityListProvinceActivity
	final CityListProvinceActivity activity;
}
