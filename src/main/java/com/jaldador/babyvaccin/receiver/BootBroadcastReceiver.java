/*
 * Schedules PushService to start about two minutes after this broadcast arrives and then roughly
 * once an hour, using an inexact repeating alarm on elapsed real time, which does not wake a
 * sleeping device.
 */
package com.jaldador.babyvaccin.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.jaldador.babyvaccin.service.PushService;

public class BootBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("BootBroadcastReceiver", "onReceive...");
	
		AlarmManager  mAlarmManager=(AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	    Intent mServiceIntent = new Intent(context, PushService.class);  
        // With request code 0 and no flags, an equal intent returns the same PendingIntent, so a
        // repeated broadcast replaces the alarm rather than adding a second one.
        PendingIntent mPendingIntent=PendingIntent.getService(context, 0, mServiceIntent, 0);
        // 120000 ms is the two-minute first delay; INTERVAL_HOUR is the repeat period, which the
        // system may shift.
        mAlarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,SystemClock.elapsedRealtime()+120000,AlarmManager.INTERVAL_HOUR,mPendingIntent);    
	}

}
