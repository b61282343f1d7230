/*
 * Starts the main frame for a logged-in account with the device placed at a fixed position. It
 * checks the intents of the three tabs in order, then waits until the server has recorded the
 * uploaded position. Pressing back must bring up an exit dialog rather than finish at once. Its
 * positive button finishes the frame and clears the app's logged-in flag.
 */
package com.jaldador.babyvaccin.activity;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.jaldador.babyvaccin.VaccinApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainFrameTest {

	@Test
	public void tabsPositionUploadAndExitConfirm() throws Exception {
		String phone = account("2026-01-01");
		loggedIn(phone);
		// This is the position the frame uploads. The prefix check below accepts 113.30 stored as
		// 113.3 and any further digits.
		deviceAt(23.13, 113.30);
		MainFrameActivity frame = start(MainFrameActivity.class, new Intent());

		assertEquals(HomeActivity.class.getName(), tab(frame, 0).getComponent().getClassName());
		assertEquals(VaccinListActivity.class.getName(), tab(frame, 1).getComponent().getClassName());
		assertEquals(MoreActivity.class.getName(), tab(frame, 2).getComponent().getClassName());

		// The upload is asynchronous, so the test waits for the server to hold a position before
		// comparing it.
		waitUntil("position uploaded", () -> server().positionOf(phone) != null);
		assertTrue(server().positionOf(phone), server().positionOf(phone).startsWith("23.13,113.3"));

		VaccinApp app = (VaccinApp) frame.getApplication();
		assertTrue(app.isLoggedIn());
		// Calls onKeyDown directly with a back-key event and not through the view tree.
		frame.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出BabyVaccin吗？", shadowOf(dialog).getMessage().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(frame.isFinishing());
		assertFalse(app.isLoggedIn());
	}
}
