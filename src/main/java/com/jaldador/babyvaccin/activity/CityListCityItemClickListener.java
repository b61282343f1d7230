/*
 * Opens the clinic list for the city clicked on the province screen. The clicked position indexes
 * activity.cities, so the list must show the cities in that same order.
 */
package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

//接种地点
//位置选择部分
//城市点击监听器
final class CityListCityItemClickListener implements AdapterView.OnItemClickListener {

	CityListCityItemClickListener(CityListProvinceActivity activity) {
		super();
		this.activity = activity;
	}

	//接种地点：
	//位置选择：城市被点击
	//跳转到接种地点选择画面
	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		//接种地点：
		//位置选择：城市被点击：获取城市名
		String city = (String)activity.cities.get(position);
		//接种地点：
		//位置选择：城市被点击：跳转到接种地点选择画面
        Intent intent = new Intent(activity.activity,CityListCityActivity.class);
        intent.putExtra("province", activity.province);
        intent.putExtra("city", city);
		// The screen is started for a result so that a clinic chosen on CityListCityActivity comes
		// back to this screen; province and city are passed to it as extras.
		activity.startActivityForResult(intent, 0);
	}

	//当前CityListProvinceActivity
	final CityListProvinceActivity activity;
}
