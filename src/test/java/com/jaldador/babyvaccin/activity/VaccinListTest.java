/*
 * Checks the dose list screen. openList logs the account in, starts the screen and waits until its
 * list view becomes visible; VaccinDetailTest also uses it. The first test seeds two doses on the
 * server, then checks the row count, the status icons, the third row's name, the preselected row,
 * and that tapping a row opens its details. The second test checks findFirstPendingIndex when
 * every dose is given and when no list is loaded.
 */
package com.jaldador.babyvaccin.activity;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.model.VaccineItem;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VaccinListTest {

	/**
	 * Not private, so VaccinDetailTest can reuse it. The list view turns visible only once the
	 * data has arrived.
	 */
	static VaccinListActivity openList(String phone) {
		loggedIn(phone);
		VaccinListActivity list = start(VaccinListActivity.class, new Intent());
		waitUntil("list loaded", () -> list.list.getVisibility() == View.VISIBLE);
		return list;
	}

	/**
	 * Builds a new row through the adapter and returns the resource id its status drawable was
	 * created from.
	 */
	private static int statusIcon(VaccinListActivity list, int position) {
		View row = list.adapter.getView(position, null, list.list);
		return shadowOf(((ImageView) row.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void everyDoseWithStatusFirstPendingSelectedTapOpensDetails() throws Exception {
		String phone = account("宝妈 " + newPhone(), LocalDate.now().minusMonths(3).toString());
		// From the icon checks below: HepB-1 at row 0 shows ok, BCG-1 at row 1 shows
		// script_delete, and HepB-2 at row 2, left untouched, shows wait.
		post("updatevaccin.json", "u", phone, "id", "HepB-1", "action", "0", "d", "");
		post("updatevaccin.json", "u", phone, "id", "BCG-1", "action", "2", "d", "");
		VaccinListActivity list = openList(phone);

		// The full schedule has 22 doses, whatever their status.
		assertEquals(22, list.adapter.getCount());
		assertEquals(R.drawable.ok, statusIcon(list, 0));
		assertEquals(R.drawable.script_delete, statusIcon(list, 1));
		assertEquals(R.drawable.wait, statusIcon(list, 2));
		View row = list.adapter.getView(2, null, list.list);
		assertEquals("乙肝疫苗 第2剂", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
		// The first pending dose, row 2, is preselected.
		assertEquals(2, list.selectedIndex);

		// Clicks position 2 with id 2.
		list.list.performItemClick(row, 2, 2);
		Intent details = shadowOf(list).getNextStartedActivity();
		assertEquals(VaccinDetailActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("HepB-2", ((VaccineItem) details.getSerializableExtra("VaccinInfo")).getId());
	}

	@Test
	public void firstPendingIndexWithNonePendingOrNothingLoaded() throws Exception {
		VaccinListActivity list = openList(account(LocalDate.now().toString()));
		// A baby born today has its first dose still pending, at index 0.
		assertEquals(0, VaccinListActivity.findFirstPendingIndex(list));
		for (Object item : list.vaccins)
			((VaccineItem) item).setStatus(1);
		// When no dose is pending, the result is still 0 and not -1.
		assertEquals(0, VaccinListActivity.findFirstPendingIndex(list));
		list.vaccins = null;
		// Only when there is no list at all is the result -1.
		assertEquals(-1, VaccinListActivity.findFirstPendingIndex(list));
	}
}
