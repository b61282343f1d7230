package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

//接种地点 
//位置选择部分
//地点信息选择监听器
final class CityListProvinceItemClickListener implements AdapterView.OnItemClickListener {
	CityListProvinceItemClickListener(CityListActivity paramCityListActivity) {
		super();
		this.activity = paramCityListActivity;
	}

	//接种地点：
	//位置选择：省份被选择
	//位置选择：跳转到城市选择画面
	@Override
	public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
		//获取指定省份
		String str = (String)activity.provinceNames.get(i);
		//跳转到城市选择画面
        Intent intent = new Intent(activity.activity,CityListProvinceActivity.class);
        intent.putExtra("province", str);
		// Position i indexes provinceNames in display order. The screen is started for a result,
		// so a clinic chosen deeper can be returned through this activity.
		activity.startActivityForResult(intent, 0);
	}

	//当前CityListActivity
	final CityListActivity activity;
}
