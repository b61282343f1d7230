/*
 * Reports the outcome of a vaccine list update. Success broadcasts UPDATE_VACCIN_ACTION, and
 * failure shows the message as a toast.
 */
package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.widget.Toast;

import com.jaldador.babyvaccin.helper.ResultCallback;

//疫苗列表画面
//升级疫苗列表回调
final class VaccinListUpdateCallback implements ResultCallback {

	VaccinListUpdateCallback(VaccinListActivity activity) {
		super();
		this.activity = activity;
	}

	//成功
	@Override
	public final void onSuccess() {
        Intent intent = new Intent("com.jaldador.babyvaccin.UPDATE_VACCIN_ACTION");
        // The list is not reloaded here directly; the refresh depends on a receiver picking up
        // this broadcast.
        activity.sendBroadcast(intent);
	}

	//失败
	@Override
	public final void onFailure(String s) {
		Toast.makeText(activity.activity, s, Toast.LENGTH_SHORT).show();
	}

	final VaccinListActivity activity;
}
