/*
 * Walks the password-reset flow end to end: from the login screen it opens the reset screen,
 * requests a code for a new account, enters that code and a new password twice, and waits for the
 * reset screen to close. The reset result then goes back to the login screen, which must show the
 * phone, and logging in with the new password must reach the main frame.
 */
package com.jaldador.babyvaccin.activity;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetPwdTest {

	@Test
	public void resetPasswordThenLogInWithIt() throws Exception {
		String phone = account("2026-01-01");
		LoginActivity login = start(LoginActivity.class, new Intent());
		click(login, R.id.txt_getpwd);
		GetPwdActivity reset = next(login, GetPwdActivity.class);
		type(reset, R.id.et_loginname, phone);
		click(reset, R.id.bn_sendrandcode);
		// The wait checks how many times the marker appears in the server output. Splitting on it
		// gives more than two pieces only after it has been printed at least twice, as long as
		// text follows the last one.
		waitUntil("code sent", () -> serverOutput().split("code for " + phone).length > 2);
		type(reset, R.id.et_loginrandcode, codeFor(phone));
		type(reset, R.id.et_loginpassword, "new&pass1");
		type(reset, R.id.et_confirmpassword, "new&pass1");
		click(reset, R.id.bn_finish);
		waitUntil("reset", reset::isFinishing);

		// Hands the closed reset screen's result back to the login screen. The login name shown
		// there must come from that result, as the next assertion checks.
		returnResult(login, reset);
		assertEquals(phone, ((TextView) login.findViewById(R.id.et_loginname)).getText().toString());
		type(login, R.id.et_loginpassword, "new&pass1");
		click(login, R.id.btn_login);
		waitUntil("logged in", login::isFinishing);
		next(login, MainFrameActivity.class);
	}
}
