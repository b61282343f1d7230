package com.jaldador.babyvaccin.activity;

import android.widget.Toast;

import com.jaldador.babyvaccin.helper.TaskCallback;

//疫苗列表画面
//加载疫苗列表回调
final class VaccinListLoadCallback implements TaskCallback {
    
	VaccinListLoadCallback(VaccinListActivity activity){
	    super();
        this.activity = activity;
    }
    @Override
    public final void onStart() {
        VaccinListActivity.setListVisible(activity, false);
    }
    //任务异常
    @Override
    public final void onError(String s) {
        VaccinListActivity.setListVisible(activity, true);
        //显示异常信息
        Toast.makeText(activity.activity, s, Toast.LENGTH_SHORT).show();
    }
    //任务成功
    @Override
    public final void onSuccess() {
    	//清除缓存的数据
        activity.adapter.clearCache();
        //获取疫苗列表
        activity.vaccins = activity.vaccinListLoader.getVaccins();
        //刷新列表
        activity.adapter.notifyDataSetChanged();
        //找到选中疫苗的索引
        activity.selectedIndex = VaccinListActivity.findFirstPendingIndex(activity);
        //更新列表位置
        if(activity.selectedIndex >= 2) {
        	// findFirstPendingIndex runs after vaccins is replaced, so the index refers to the new
        	// list. The selected row lands two rows below the top: index 5 puts row 3 first, and
        	// indexes 0 and 1 leave the list unmoved.
        	activity.list.setSelection(activity.selectedIndex-2);
        }
        VaccinListActivity.setListVisible(activity, true);
    }
    final VaccinListActivity activity;
}
