/*
 * Walks the clinic pickers in two ways. The first uses the device's last GPS fix and takes the
 * first nearby clinic. The second goes from More through province, city and district. Then it
 * checks that the choice is shown, stored locally and sent to the server.
 */
package com.jaldador.babyvaccin.activity;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.db.InjectAddressDao;
import com.jaldador.babyvaccin.model.ClinicInfo;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CityListTest {

	/**
	 * Waits for the adapter to be set and to hold more than position rows, since lists fill after
	 * a background fetch.
	 */
	private static void choose(Activity screen, int listId, int position) {
		ListView list = (ListView) screen.findViewById(listId);
		waitUntil("list filled", () -> list.getAdapter() != null && list.getAdapter().getCount() > position);
		// Clicks with no row view; the position serves as the id too.
		list.performItemClick(null, position, position);
		idle();
	}

	@Test
	public void nearbyClinicsFromTheDevicesFix() {
		server();
		// The last known GPS fix must be set before the screen starts, so the nearby list is based
		// on it.
		deviceAt(23.13, 113.33);
		CityListActivity cities = start(CityListActivity.class, new Intent());
		choose(cities, R.id.citylist_list_nearby, 0);
		// The test expects three nearby clinics, and that picking the first finishes the screen
		// with clinic GZ01.
		assertEquals(3, ((ListView) cities.findViewById(R.id.citylist_list_nearby)).getAdapter().getCount());
		assertTrue(cities.isFinishing());
		ClinicInfo nearest = (ClinicInfo) Shadows.shadowOf(cities).getResultIntent().getSerializableExtra("InjectAddressInfo");
		assertEquals("GZ01", nearest.getCode());
	}

	@Test
	public void provinceCityClinicReachesMoreAndTheServer() throws Exception {
		// A login name with a space and Chinese text, so every URL built from it must encode it.
		String phone = account("宝妈 " + newPhone(), "2026-01-01");
		loggedIn(phone);
		MoreActivity more = start(MoreActivity.class, new Intent());
		click(more, R.id.bn_area);
		CityListActivity cities = next(more, CityListActivity.class);
		choose(cities, R.id.citylist_list_province, 0);
		CityListProvinceActivity province = next(cities, CityListProvinceActivity.class);
		choose(province, R.id.lv_citylist_city_in_one_province, 0);
		CityListCityActivity city = next(province, CityListCityActivity.class);
		assertEquals("广州市", city.getIntent().getStringExtra("city"));
		// Position 1 of the district list is expected to be 越秀区.
		choose(city, R.id.lv_citylist_subcity_in_one_city, 1);
		assertTrue(city.isFinishing());
		// Results go back innermost first, mirroring how each screen finishes into the one that
		// opened it.
		returnResult(province, city);
		returnResult(cities, province);
		returnResult(more, cities);

		assertEquals("越秀区", ((TextView) more.findViewById(R.id.tv_area_selected)).getText().toString());
		// The chosen clinic must also be saved by InjectAddressDao.
		assertEquals("越秀区儿童医院接种门诊", new InjectAddressDao(more).loadInjectAddress().getName());
		// The upload runs in the background, so home.json is polled until it names GZ02. Any
		// exception counts as not yet.
		waitUntil("sent to the server", () -> {
			try {
				return call("home.json?u=" + URLEncoder.encode(phone, "UTF-8")).contains("\"id\":\"GZ02\"");
			} catch (Exception e) {
				return false;
			}
		});
	}
}
