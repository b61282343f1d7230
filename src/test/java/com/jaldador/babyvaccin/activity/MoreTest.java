/*
 * Covers the "more" screen and the screens it leads to: the SMS notice toast, switching account,
 * the about text with its version, the length check on feedback and its delivery, and both answers
 * of the update check. Each call to more() starts a new MoreActivity, and preferences written
 * through one instance are read by the screens started after it.
 */
package com.jaldador.babyvaccin.activity;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	@Test
	public void smsNoticeAndLogoutTurnsAutoLoginOff() throws Exception {
		String phone = account("2026-01-01");
		loggedIn(phone);
		// This instance is used only to write preferences. A remembered password with auto login
		// on lets the test show that switching account turns auto login off.
		more().getSharedPreferences("data", 0).edit().putBoolean("PREFS_REMEMBERPWD", true)
				.putString("PREFS_LOGINPASSWORD", "secret1").putBoolean("PREFS_AUTOLOGIN", true).commit();
		MoreActivity more = more();
		click(more, R.id.bn_sendsms);
		assertEquals("免费短信通知在疫苗接种前7天的中午12点发送，敬请留意。", toast());

		// Switching account finishes this screen and opens the login screen with auto login
		// cleared.
		click(more, R.id.bn_changelogin);
		assertTrue(more.isFinishing());
		LoginActivity login = next(more, LoginActivity.class);
		assertFalse(((CheckBox) login.findViewById(R.id.cb_autologin)).isChecked());
		// Idling two seconds gives any auto login time to fire. The login screen stays open and
		// starts nothing, which shows none happened.
		idleFor(2000);
		assertFalse(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void aboutShowsNameAndVersion() {
		AboutActivity about = start(AboutActivity.class, new Intent());
		String text = ((TextView) about.findViewById(R.id.tv_version)).getText().toString();
		assertTrue(text, text.startsWith("版本 : BabyVaccin v1.0\n"));
	}

	@Test
	public void feedbackUnderFiveCharactersRefusedLongerReachesServer() throws Exception {
		// The account has no birthday, since feedback does not need one.
		String phone = account(null);
		loggedIn(phone);
		FeedBackActivity feedback = start(FeedBackActivity.class, new Intent());
		// Three characters is below the five-character minimum, so the screen refuses it locally.
		// The longer text sent second passes.
		type(feedback, R.id.more_advice_et_content, "很好用");
		click(feedback, R.id.title_with_back_title_btn_right);
		assertEquals("请输入反馈意见.", toast());
		type(feedback, R.id.more_advice_et_content, "提醒很及时，谢谢");
		// The contact is sent along and shows up in the server output in parentheses after the
		// phone.
		type(feedback, R.id.more_contact_et_content, "me@example.org");
		click(feedback, R.id.title_with_back_title_btn_right);
		waitUntil("closed", feedback::isFinishing);
		assertEquals("感谢您宝贵的意见。", toast());
		assertTrue(serverOutput().contains("feedback from " + phone + " (me@example.org): 提醒很及时，谢谢"));
	}

	@Test
	public void updateCheckSaysUpToDateOrOffersTheNewVersion() {
		MoreActivity more = more();
		click(more, R.id.bn_update);
		waitUntil("answered", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("您安装的是最新版本!", message(ShadowAlertDialog.getLatestAlertDialog()));
		// With the server's version at 2 the check offers an update. The finally block puts it
		// back to 1 so later checks against the shared server still see the app as current.
		server().latestVersion = 2;
		try {
			click(more, R.id.bn_update);
			waitUntil("offered", () -> message(ShadowAlertDialog.getLatestAlertDialog()).startsWith("新版本已发布！"));
		} finally {
			server().latestVersion = 1;
		}
	}

	/**
	 * Reads the dialog's message through its Robolectric shadow.
	 */
	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	private static MoreActivity more() {
		return start(MoreActivity.class, new Intent());
	}
}
