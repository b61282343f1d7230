/*
 * Reloads the home screen's vaccine list whenever a broadcast reaches this receiver, after logging
 * the action under the HomeActivity tag.
 */
package com.jaldador.babyvaccin.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class HomeReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    HomeReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("HomeActivity", "onReceive " + intent.getAction());

        // Every broadcast starts a full reload, whatever its action.
        activity.loadVaccinList();
    }
}
