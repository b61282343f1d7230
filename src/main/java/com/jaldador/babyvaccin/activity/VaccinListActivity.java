/*
 * Lists the logged-in user's vaccines in order. onCreate sets up the list with VaccinListAdapter,
 * item clicks and a context menu. It creates a list loader and an update helper, each with its
 * callback, registers VaccinListReceiver for the update action, and only then starts loading.
 * loadVaccins reads the login name from the "data" preferences. setListVisible switches between
 * the list and the loading view. findFirstPendingIndex looks for the first entry with status 0.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.helper.UpdateVaccinHelper;
import com.jaldador.babyvaccin.helper.VaccinHelper;
import com.jaldador.babyvaccin.model.VaccineItem;

import java.util.List;

public class VaccinListActivity extends Activity {

    private TextView titleView;
    private Button manageButton;
    LinearLayout loadingLayout;

    /**
     * Created when the instance is made, so the same object registered in onCreate is unregistered
     * in onDestroy.
     */
    private BroadcastReceiver updateReceiver = new VaccinListReceiver(this);
    private IntentFilter filter;

    // ListView
    ListView list;
    VaccinListAdapter adapter;

    VaccinHelper vaccinListLoader;
    private UpdateVaccinHelper vaccinLoader;
    Activity activity;

    /**
     * -1 means nothing is selected yet.
     */
    int selectedIndex = -1;
    /**
     * A raw list; findFirstPendingIndex casts each element to VaccineItem.
     */
    List vaccins;

    final void loadVaccins() {
        SharedPreferences settings = getSharedPreferences("data", Context.MODE_PRIVATE);
        // A login name that was never saved gives "", and that empty name still goes to the
        // loader.
        String loginName = settings.getString("PREFS_LOGINNAME", "");

        vaccinListLoader.loadVaccins(loginName);
    }

    // Shows the list when loaded, otherwise the loading view
    static void setListVisible(VaccinListActivity activity, boolean visible) {
        // Exactly one of the two views is visible at a time, and GONE frees the hidden view's
        // space.
        if (visible) {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.list.setVisibility(View.VISIBLE);
        } else {
            activity.list.setVisibility(View.GONE);
            activity.loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    // Index of the first vaccin whose status is 0, 0 if there is none, -1 if nothing is loaded
    static int findFirstPendingIndex(VaccinListActivity activity) {
        // With statuses [1, 0, 0] the result is 1; with [1, 1] or an empty list it is 0; with a
        // null list it is -1.
        if (activity.vaccins != null) {
            for (int i = 0; i < activity.vaccins.size(); i++) {
                if (((VaccineItem) activity.vaccins.get(i)).getStatus() == 0) {
                    return i;
                }
            }
            return 0;
        }
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("VaccinListActivity", "onCreate...");

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vaccin_list);

        activity = this;

        // Title
        titleView = (TextView) findViewById(R.id.title_with_back_title_btn_mid);
        titleView.setText("疫苗接种次序");

        manageButton = (Button) findViewById(R.id.title_with_back_title_btn_right);
        manageButton.setText("管理");
        // The manage button gets a label and a listener but stays hidden.
        manageButton.setVisibility(View.INVISIBLE);
        manageButton.setOnClickListener(new VaccinListNoOpClickListener(this));

        loadingLayout = (LinearLayout) findViewById(R.id.fullscreen_loading_style);

        adapter = new VaccinListAdapter(this);
        list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new VaccinListItemClickListener(this));
        this.registerForContextMenu(list);

        // Load
        vaccinListLoader = new VaccinHelper(activity);
        // The callback is set before loadVaccins runs below, so the first load's result has
        // somewhere to go.
        vaccinListLoader.setListener(new VaccinListLoadCallback(this));

        vaccinLoader = new UpdateVaccinHelper(activity);
        vaccinLoader.setListener(new VaccinListUpdateCallback(this));

        // Register Receiver
        filter = new IntentFilter();
        filter.addAction("com.jaldador.babyvaccin.UPDATE_VACCIN_ACTION");
        // The receiver is registered before the first load starts, so update broadcasts are heard
        // from then on.
        registerReceiver(updateReceiver, filter);

        // Loading starts last, once every view, helper and listener exists.
        loadVaccins();
    }

    @Override
    protected void onDestroy() {
        // This pairs with registerReceiver in onCreate; a receiver left registered when the
        // activity is destroyed is reported as leaked.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    // All keys, including back, are swallowed here
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super also means the back key does not close this
        // screen.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
