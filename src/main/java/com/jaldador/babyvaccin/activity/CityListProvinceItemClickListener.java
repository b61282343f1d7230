package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

//接种地点 
//位置选择部分
//地点信息选择监听器
final class CityListProvinceItemClickListener implements AdapterView.OnItemClickListener {
	CityListProvinceItemClickListener(CityListActivity activity) {
		super();
		this.activity = activity;
	}

	//接种地点：
	//位置选择：省份被选择
	//位置选择：跳转到城市选择画面
	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		//获取指定省份
		String province = (String)activity.provinceNames.get(position);
		//跳转到城市选择画面
        Intent intent = new Intent(activity.activity,CityListProvinceActivity.class);
        intent.putExtra("province", province);
		// The position indexes provinceNames in display order. The screen is started for a result,
		// so a clinic chosen deeper can be returned through this activity.
		activity.startActivityForResult(intent, 0);
	}

	//当前CityListActivity
	final CityListActivity activity;
}
