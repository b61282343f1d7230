package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.view.View;

//接种地点 
//位置选择部分
//取消选择监听器
final class CityListCancelListener implements View.OnClickListener {
	
	/**
	 * With RESULT_CANCELED the caller gets no address and no data intent.
	 */
	CityListCancelListener(CityListActivity activity) {
		super();
		this.activity = activity;
	}

	//接种地点：位置选择：取消按钮点击
	@Override
	public final void onClick(View view) {
		//设定取消结果
        activity.setResult(Activity.RESULT_CANCELED);
        //接种地点：位置选择：处理结束
        activity.finish();
	}

	//当前CityListActivity
	final CityListActivity activity;
}
