/*
 * Each case fills all four fields with one bad value, clicks submit, and expects the matching
 * toast with no dialog shown.
 */
package com.jaldador.babyvaccin.activity;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.jaldador.babyvaccin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Each field check of the register and reset forms refuses before any request is made. */
@RunWith(RobolectricTestRunner.class)
public class FormChecksTest {

	/**
	 * No dialog at all means no progress dialog opened, which is taken as proof no request
	 * started.
	 */
	private static String submit(Activity form, int button, String phone, String code, String password, String confirm) {
		type(form, R.id.et_loginname, phone);
		type(form, R.id.et_loginrandcode, code);
		type(form, R.id.et_loginpassword, password);
		type(form, R.id.et_confirmpassword, confirm);
		click(form, button);
		// getLatestDialog stays null only while no dialog has been shown in this test, so one
		// dialog would fail every later case.
		assertNull(ShadowDialog.getLatestDialog());
		return toast();
	}

	@Test
	public void registerFormChecks() {
		RegisterActivity form = start(RegisterActivity.class, new Intent());
		int go = R.id.btn_register;
		// Phone has ten digits, one fewer than the eleven used in the later cases.
		assertEquals("请输入手机号码.", submit(form, go, "1390000000", "123456", "secret1", "secret1"));
		// A five-digit code, while the accepted cases use six.
		assertEquals("请输入手机验证码", submit(form, go, "13900000000", "12345", "secret1", "secret1"));
		// A five-character password, against the seven-character secret1 accepted elsewhere.
		assertEquals("请输入密码.", submit(form, go, "13900000000", "123456", "short", "short"));
		assertEquals("密码不一致.", submit(form, go, "13900000000", "123456", "secret1", "secret2"));
	}

	@Test
	public void resetFormChecks() {
		GetPwdActivity form = start(GetPwdActivity.class, new Intent());
		int go = R.id.bn_finish;
		// The reset form gets a twelve-digit phone, one digit too many here.
		assertEquals("请输入手机号码.", submit(form, go, "139000000001", "123456", "secret1", "secret1"));
		// A seven-digit code, one more than the six used in the other cases.
		assertEquals("请输入手机验证码", submit(form, go, "13900000000", "1234567", "secret1", "secret1"));
		// The reset form's password check has its own toast text, different from the register
		// form's.
		assertEquals("请输入新码.", submit(form, go, "13900000000", "123456", "short", "short"));
		assertEquals("密码不一致.", submit(form, go, "13900000000", "123456", "secret1", "secret2"));
	}
}
