/*
 * Uses a loaded list screen as the source of doses and opens a details screen for each of three.
 * Marking HepB-1 given, moving BCG-1 to a picked date and skipping HepB-2 must each show up in the
 * list's own items after the server round trip. find() returns the live object held in the list's
 * vaccins, so the waits see it update in place.
 */
package com.jaldador.babyvaccin.activity;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.VaccinApp;
import com.jaldador.babyvaccin.model.VaccineItem;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VaccinDetailTest {

	/**
	 * Searches the list in order by id. A missing dose raises an AssertionError that names the id
	 * instead of returning null.
	 */
	private static VaccineItem find(VaccinListActivity list, String id) {
		for (Object item : list.vaccins)
			if (((VaccineItem) item).getId().equals(id))
				return (VaccineItem) item;
		// Thrown only after every item has been checked without a match.
		throw new AssertionError("no dose " + id);
	}

	private static VaccinDetailActivity details(VaccinListActivity list, String id) {
		return start(VaccinDetailActivity.class,
				new Intent(list, VaccinDetailActivity.class).putExtra("VaccinInfo", find(list, id)));
	}

	@Test
	public void givenMovedSkippedEachReachTheServerAndTheList() throws Exception {
		// A birthday three months back makes all three doses available to act on.
		String phone = account(LocalDate.now().minusMonths(3).toString());
		VaccinListActivity list = VaccinListTest.openList(phone);
		((VaccinApp) list.getApplication()).setLoggedIn(true);

		VaccinDetailActivity given = details(list, "HepB-1");
		click(given, R.id.bn_inject_action_1);
		press(DialogInterface.BUTTON_POSITIVE);
		waitUntil("given shows", () -> find(list, "HepB-1").getStatus() == 1);
		waitUntil("closed", given::isFinishing);

		VaccinDetailActivity moved = details(list, "BCG-1");
		click(moved, R.id.bn_inject_action_2);
		LocalDate day = LocalDate.now().plusDays(3);
		((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
		press(DialogInterface.BUTTON_POSITIVE);
		// The wait ends only when formatDate gives the same yyyy-MM-dd text as
		// LocalDate.toString().
		waitUntil("move shows", () -> VaccineItem.formatDate(find(list, "BCG-1").getDate()).equals(day.toString()));

		VaccinDetailActivity skipped = details(list, "HepB-2");
		click(skipped, R.id.bn_inject_action_3);
		press(DialogInterface.BUTTON_POSITIVE);
		// A skipped dose has status -1. BCG-1 still has status 0 after its move, so moving changes
		// only the date.
		waitUntil("skip shows", () -> find(list, "HepB-2").getStatus() == -1);
		assertEquals(0, find(list, "BCG-1").getStatus());
	}
}
