/*
 * Reloads the vaccine list whenever a broadcast this receiver is registered for arrives, logging
 * the action first. VaccinListUpdateCallback sends UPDATE_VACCIN_ACTION after a successful update,
 * and that broadcast leads here if the receiver is registered for it.
 */
package com.jaldador.babyvaccin.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

//疫苗列表画面
// 接收到系统通知
final class VaccinListReceiver extends BroadcastReceiver {
    
	VaccinListReceiver(VaccinListActivity activity){
	    super();
        this.activity = activity;
    }
    
    //接收到系统通知
    //重新建立疫苗列表
    @Override
    public final void onReceive(Context context, Intent intent) {
    	//接收到系统通知
        Log.d("VaccinListActivity", "onReceive " + intent.getAction());
        //重新建立疫苗列表
        activity.loadVaccins();
    }
    
    final VaccinListActivity activity;
}
