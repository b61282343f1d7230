/*
 * Opens VaccinDetailActivity for the clicked vaccine row.
 */
package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaldador.babyvaccin.model.VaccineItem;

//疫苗列表画面
//疫苗列表项目选择监听器
final class VaccinListItemClickListener implements AdapterView.OnItemClickListener {
    
	VaccinListItemClickListener(VaccinListActivity activity){
	    super();
        this.activity = activity;
    }
	
	//列表项目被选择
	//跳转到疫苗详细信息画面
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
    	//列表项目被选择
    	//获取疫苗信息
        VaccineItem vaccinitem = (VaccineItem)activity.adapter.getItem(position);
        //跳转到疫苗详细信息画面
        Intent intent = new Intent(activity.activity,VaccinDetailActivity.class);
        // The item comes from the adapter by position, that is, activity.vaccins at that index,
        // and is passed under the key VaccinInfo; startActivity is used, so no result comes back.
        intent.putExtra("VaccinInfo", vaccinitem);
        activity.startActivity(intent);
    }
    
    //当前VaccinListActivity 
    final VaccinListActivity activity;
}
