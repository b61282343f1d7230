/*
 * Opens the detail screen for one vaccine dose from the home screen. The dose goes in the
 * "VaccinInfo" extra, which VaccinDetailActivity reads back in onCreate.
 */
package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.view.View;

import com.jaldador.babyvaccin.model.VaccineDose;

final class VaccinItemClickListener
    implements View.OnClickListener
{

    VaccinItemClickListener(HomeActivity homeactivity, VaccineDose vaccine)
    {
        activity = homeactivity;
        item = vaccine;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity.activity, VaccinDetailActivity.class);
        intent.putExtra("VaccinInfo", item);
        // The detail screen is started without a result, so any change it makes has to come back
        // some other way.
        activity.startActivity(intent);
    }

    private final VaccineDose item;
    final HomeActivity activity;
}
