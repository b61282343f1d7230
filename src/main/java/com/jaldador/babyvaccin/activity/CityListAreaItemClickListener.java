package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaldador.babyvaccin.model.ClinicInfo;

//接种地点
//位置选择部分
//接种地点信息选择监听器
final class CityListAreaItemClickListener implements AdapterView.OnItemClickListener {

	CityListAreaItemClickListener(CityListCityActivity activity) {
		super();
		this.activity = activity;
	}

	//接种地点：
	//位置选择：接种地点被选择
	//返回选择结果
	//接种地点：地点选择结束
	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		//获取接种地点信息
		ClinicInfo clinicinfo = (ClinicInfo)activity.clinics.get(position);
		Intent intent = new Intent();
		//返回选择结果
		intent.putExtra("InjectAddressInfo", clinicinfo);
		// The ClinicInfo goes back to CityListProvinceActivity, which started
		// this screen, under the same key as the nearby-clinic list.
		activity.setResult(Activity.RESULT_OK, intent);
		//接种地点：地点选择结束
        activity.finish();
	}
	
	//当前CityListCityActivity
	final CityListCityActivity activity;
}
