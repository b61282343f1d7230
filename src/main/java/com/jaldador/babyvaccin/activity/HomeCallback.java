package com.jaldador.babyvaccin.activity;

import android.widget.Toast;

import com.jaldador.babyvaccin.helper.TaskCallback;

/**
 * Result of loading the home vaccination data.
 */
final class HomeCallback
    implements TaskCallback
{

    HomeCallback(HomeActivity homeactivity)
    {
        activity = homeactivity;
    }

    @Override
    public final void onStart()
    {
        // Hides the list at the start as on error.
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public final void onError(String s)
    {
        activity.handler.sendEmptyMessage(2);
        Toast.makeText(activity.activity, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess()
    {
        // The data is copied before selecting and posting, so showInfo sees the new lists.
        activity.vaccinList = activity.vaccinService.getVaccins();
        activity.infoList = activity.vaccinService.getNotices();
        activity.injectAddress = activity.vaccinService.getInjectAddress();
        HomeActivity.fillVaccinList(activity);
        // Sent before 1, so views are refreshed before the list becomes visible.
        activity.handler.sendEmptyMessage(0);
        activity.handler.sendEmptyMessage(1);
    }

    final HomeActivity activity;
}
