/*
 * Checks the home screen against data seeded on the server. The first test creates a baby born a
 * month ago, sets dose HepB-2 to today and picks clinic GZ01. It then checks the dose rows, the
 * clinic line and its local copy, the two knowledge cards, and what tapping a row or the clinic
 * starts. The second test uses a login name the server refuses and expects the server's message as
 * a toast, with the home layout kept hidden.
 */
package com.jaldador.babyvaccin.activity;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.db.InjectAddressDao;
import com.jaldador.babyvaccin.model.VaccineItem;

import java.net.URLEncoder;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Finds the view by id under parent and casts it to TextView. An id that is missing or names
	 * another kind of view makes the check throw instead of failing an assertion.
	 */
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void dueTodayClinicCardNotesAndTaps() throws Exception {
		// A birthday one month back puts the first doses in the past, so row 0 reads as overdue.
		// The name holds a space and Chinese characters, which is why it is URL-encoded below.
		String phone = account("宝妈 " + newPhone(), LocalDate.now().minusMonths(1).toString());
		// Moves HepB-2 to today on the server, so its row later shows the due-today text.
		post("updatevaccin.json", "u", phone, "id", "HepB-2", "action", "1", "d", LocalDate.now().toString());
		call("injectlocation.json?t=update&u=" + URLEncoder.encode(phone, "UTF-8") + "&loc=GZ01");
		loggedIn(phone);
		HomeActivity home = start(HomeActivity.class, new Intent());
		LinearLayout list = (LinearLayout) home.findViewById(R.id.layout_vaccin_list);
		// Rows arrive asynchronously, so the test waits for the first child before reading the
		// list.
		waitUntil("home loaded", () -> list.getChildCount() > 0);

		// The checks expect HepB-2 at index 4, so they depend on the order in which the list lays
		// out this account's doses.
		View dueToday = list.getChildAt(4);
		assertEquals("乙肝疫苗 第2剂", text(dueToday, R.id.tv_name));
		assertEquals("今天接种", text(dueToday, R.id.tv_availdays));
		// A due-today row hides its second availability line.
		assertEquals(View.GONE, dueToday.findViewById(R.id.tv_availtext).getVisibility());
		assertEquals("已过期", text(list.getChildAt(0), R.id.tv_availdays));

		assertEquals("地点: 天河区妇幼保健院", text(home.getWindow().getDecorView(), R.id.tv_location_name));
		// The chosen clinic is also stored on the device, so the DAO must read back the same name
		// the header shows.
		assertEquals("天河区妇幼保健院", new InjectAddressDao(home).loadInjectAddress().getName());
		assertEquals("乙肝疫苗", text(home.getWindow().getDecorView(), R.id.tv_kb1_title));
		assertEquals("卡介苗", text(home.getWindow().getDecorView(), R.id.tv_kb2_title));
		assertEquals("预防结核病。", text(home.getWindow().getDecorView(), R.id.tv_kb2_content));

		// Tapping the row starts the details screen with the whole dose passed as the serializable
		// "VaccinInfo" extra.
		dueToday.performClick();
		Intent details = shadowOf(home).getNextStartedActivity();
		assertEquals(VaccinDetailActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("HepB-2", ((VaccineItem) details.getSerializableExtra("VaccinInfo")).getId());

		click(home, R.id.layout_inject_address);
		Intent map = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		// The clinic tap opens a geo: view intent at the clinic's coordinates followed by a query;
		// only the prefix is fixed.
		assertTrue(map.getDataString(), map.getDataString().startsWith("geo:23.1367,113.327?q="));
	}

	@Test
	public void loginNameTheServerRefusesShowsItsReason() {
		// "nobody" was never registered, so the server answers with a refusal and not with data.
		loggedIn("nobody");
		HomeActivity home = start(HomeActivity.class, new Intent());
		waitUntil("answered", () -> toast() != null);
		assertEquals("用户不存在", toast());
		assertEquals(View.GONE, home.homeLayout.getVisibility());
	}
}
