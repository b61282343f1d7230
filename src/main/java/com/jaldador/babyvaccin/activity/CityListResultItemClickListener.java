package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

//接种地点
//地点信息选择监听器
//地点信息被选择
final class CityListResultItemClickListener implements AdapterView.OnItemClickListener {

	CityListResultItemClickListener(CityListActivity activity) {
		super();
		this.activity = activity;
	}

	//接种地点：地点信息被选择
	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		//接种地点
		//地点信息：作为结果返回
        Intent intent = new Intent();
        // The position indexes nearbyClinics, so the list must be shown in that same order. The key
        // matches the one CityListAreaItemClickListener uses.
        intent.putExtra("InjectAddressInfo", (Serializable)activity.nearbyClinics.get(position));
        //返回选择结果
        activity.setResult(Activity.RESULT_OK, intent);
        //接种地点：处理结束
        activity.finish();
	}

	//当前CityListActivity
	final CityListActivity activity;
}
