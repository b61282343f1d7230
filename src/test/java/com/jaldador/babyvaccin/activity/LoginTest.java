/*
 * Exercises the login screen. It covers a good login, a wrong password answered by the server, a
 * ten-digit number refused locally, and the linked remember-password and auto-login boxes that let
 * a later start log in by itself. Each test starts a new LoginActivity. A good login finishes the
 * screen, and next() must then find MainFrameActivity.
 */
package com.jaldador.babyvaccin.activity;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jaldador.babyvaccin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * Returns right after the tap. The request runs asynchronously, so callers wait on isFinishing
	 * or a toast themselves.
	 */
	private static LoginActivity logIn(String phone, String password) {
		LoginActivity login = start(LoginActivity.class, new Intent());
		type(login, R.id.et_loginname, phone);
		type(login, R.id.et_loginpassword, password);
		click(login, R.id.btn_login);
		return login;
	}

	@Test
	public void registeredUserReachesMainFrameAndNameIsStored() throws Exception {
		String phone = account("2026-01-01");
		LoginActivity login = logIn(phone, "secret1");
		waitUntil("logged in", login::isFinishing);
		next(login, MainFrameActivity.class);
		// The login name is stored in the "data" preferences under PREFS_LOGINNAME, which other
		// screens read.
		assertEquals(phone, login.getSharedPreferences("data", 0).getString("PREFS_LOGINNAME", ""));
	}

	@Test
	public void wrongPasswordShowsTheServersReason() throws Exception {
		LoginActivity login = logIn(account("2026-01-01"), "wrong00");
		waitUntil("refused", () -> "手机号码或密码错误".equals(toast()));
		assertFalse(login.isFinishing());
	}

	@Test
	public void tenDigitPhoneIsRefusedBeforeAnyRequest() {
		// A ten-digit number fails the screen's own length check. The toast is there at once with
		// no wait, and no progress dialog is ever shown, so no request was started.
		logIn("1390000000", "secret1");
		assertEquals("请输入手机号码.", toast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void rememberedPasswordWithAutoLoginLogsInByItself() throws Exception {
		String phone = account("2026-01-01");
		LoginActivity login = start(LoginActivity.class, new Intent());
		CheckBox remember = (CheckBox) login.findViewById(R.id.cb_rememberpwd);
		CheckBox auto = (CheckBox) login.findViewById(R.id.cb_autologin);
		// Ticking auto login forces remember on, and clearing remember clears auto login. Auto
		// login therefore always implies a remembered password.
		auto.setChecked(true);
		assertTrue("auto login turns remember on", remember.isChecked());
		remember.setChecked(false);
		assertFalse("clearing remember clears auto login", auto.isChecked());
		auto.setChecked(true);
		type(login, R.id.et_loginname, phone);
		type(login, R.id.et_loginpassword, "secret1");
		click(login, R.id.btn_login);
		waitUntil("logged in", login::isFinishing);
		// After a login with both boxes ticked, the auto flag and the password itself are stored
		// in prefs, and the second start reads them.
		SharedPreferences prefs = login.getSharedPreferences("data", 0);
		assertTrue(prefs.getBoolean("PREFS_AUTOLOGIN", false));
		assertEquals("secret1", prefs.getString("PREFS_LOGINPASSWORD", ""));

		// A new login screen fills in the stored password and, with auto login on, finishes and
		// opens the main frame with no tap.
		LoginActivity again = start(LoginActivity.class, new Intent());
		assertEquals("secret1", ((EditText) again.findViewById(R.id.et_loginpassword)).getText().toString());
		waitUntil("logged in by itself", again::isFinishing);
		next(again, MainFrameActivity.class);
	}
}
