/*
 * Checks that baby details saved from the More screen reach the server and come back.
 */
package com.jaldador.babyvaccin.activity;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BabyInfoTest {

	private static String text(BabyInfoActivity baby, int id) {
		return ((TextView) baby.findViewById(id)).getText().toString();
	}

	@Test
	public void fromMoreFetchedEditedConfirmedSavedAndFetchedBack() throws Exception {
		// The account comes with a baby whose id is B plus the phone, named 宝宝 and born on that
		// date.
		String phone = account("2026-01-05");
		loggedIn(phone);
		MoreActivity more = start(MoreActivity.class, new Intent());
		click(more, R.id.bn_babyinfo);
		BabyInfoActivity baby = next(more, BabyInfoActivity.class);
		// Fields are filled once the background fetch returns, so the test polls until the id
		// shows.
		waitUntil("fetched", () -> text(baby, R.id.et_babyid).equals("B" + phone));
		assertEquals("宝宝", text(baby, R.id.et_babyname));
		assertEquals("2026-01-05", text(baby, R.id.et_birthday));

		type(baby, R.id.et_babyname, "小红");
		click(baby, R.id.bn_finish);
		// Pressing finish is expected to open a confirmation dialog, and its positive button
		// saves.
		press(DialogInterface.BUTTON_POSITIVE);
		waitUntil("saved", baby::isFinishing);
		// More must finish after getting the result, then start the main frame.
		returnResult(more, baby);
		assertTrue(more.isFinishing());

		next(more, MainFrameActivity.class);
		// A fresh screen with login_proc false fetches again, proving the new name was stored on
		// the server.
		BabyInfoActivity again = start(BabyInfoActivity.class, new Intent().putExtra("login_proc", false));
		waitUntil("fetched back", () -> text(again, R.id.et_babyname).equals("小红"));
		assertEquals("B" + phone, text(again, R.id.et_babyid));
		assertEquals("2026-01-05", text(again, R.id.et_birthday));
	}
}
