/*
 * Drives a first run end to end against the test server. It registers with a code read from the
 * server's printed output and shows that a mismatched confirmation is refused. It then logs in
 * with the phone the register screen hands back, enters the baby's details, and opens the main
 * frame's first tab. Each screen is built from the intent its predecessor started, and async steps
 * are awaited with waitUntil.
 */
package com.jaldador.babyvaccin;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldador.babyvaccin.activity.BabyInfoActivity;
import com.jaldador.babyvaccin.activity.HomeActivity;
import com.jaldador.babyvaccin.activity.LoginActivity;
import com.jaldador.babyvaccin.activity.MainFrameActivity;
import com.jaldador.babyvaccin.activity.RegisterActivity;
import com.jaldador.babyvaccin.model.VaccineDose;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A new user: registers, logs in, gives the baby's details, and sees the next doses at Home. */
@RunWith(RobolectricTestRunner.class)
public class FirstUseTest {

	@Test
	public void registerLogInEnterBabyThenHomeListsNextDoses() {
		LoginActivity login = start(LoginActivity.class, new Intent());
		click(login, R.id.btn_register);
		RegisterActivity register = next(login, RegisterActivity.class);
		String phone = newPhone();
		type(register, R.id.et_loginname, phone);
		click(register, R.id.bn_sendrandcode);
		// Sending the code runs in the background, so the test waits until the server has printed
		// it.
		waitUntil("code sent", () -> serverOutput().contains("code for " + phone));
		type(register, R.id.et_loginrandcode, codeFor(phone));
		type(register, R.id.et_loginpassword, "secret1");
		// A deliberately different confirmation, to see the mismatch toast before the real submit.
		type(register, R.id.et_confirmpassword, "secret2");
		click(register, R.id.btn_register);
		assertEquals("密码不一致.", toast());
		type(register, R.id.et_confirmpassword, "secret1");
		click(register, R.id.btn_register);
		// Registration finishes the screen only after the server replies.
		waitUntil("registered", register::isFinishing);

		// Delivers the register screen's result, after which the login name field must hold the
		// new phone.
		returnResult(login, register);
		assertEquals(phone, ((TextView) login.findViewById(R.id.et_loginname)).getText().toString());
		type(login, R.id.et_loginpassword, "secret1");
		click(login, R.id.btn_login);
		// Login runs in the background, so the test waits for the next screen's intent.
		waitUntil("baby details asked", () -> shadowOf(login).peekNextStartedActivity() != null);

		BabyInfoActivity baby = next(login, BabyInfoActivity.class);
		// Two months before today, plus five days, puts the 2-month doses five days ahead. For
		// example, today 2026-03-10 gives birthday 2026-01-15, those doses on 2026-03-15, and days
		// = 5.
		LocalDate birthday = LocalDate.now().minusMonths(2).plusDays(5);
		type(baby, R.id.et_babyid, "B001");
		type(baby, R.id.et_babyname, "小明");
		click(baby, R.id.bn_selectbirthday);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, hence the minus one.
		picker.updateDate(birthday.getYear(), birthday.getMonthValue() - 1, birthday.getDayOfMonth());
		press(DialogInterface.BUTTON_POSITIVE);
		click(baby, R.id.bn_finish);
		waitUntil("baby saved", baby::isFinishing);

		returnResult(login, baby);
		MainFrameActivity frame = next(login, MainFrameActivity.class);
		HomeActivity home = start(HomeActivity.class, tab(frame, 0));
		LinearLayout list = (LinearLayout) home.findViewById(R.id.layout_vaccin_list);
		waitUntil("home loaded", () -> list.getChildCount() > 0);

		List<String> shown = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View item = list.getChildAt(i);
			// Only rows tagged with a VaccineDose are collected, so other child views in the list
			// are skipped.
			if (item.getTag() instanceof VaccineDose)
				shown.add(text(item, R.id.tv_name) + " " + text(item, R.id.tv_injectdate) + " " + text(item, R.id.tv_availdays));
		}
		// Computed from the same birthday, so it matches the days the screen shows for the 2-month
		// doses.
		long days = ChronoUnit.DAYS.between(LocalDate.now(), birthday.plusMonths(2));
		// The birth and 1-month doses are in the past and expect the 已过期 text. The two 2-month
		// doses expect the day count.
		assertEquals(List.of("乙肝疫苗 第1剂 时间: " + birthday + " 已过期",
				"卡介苗 第1剂 时间: " + birthday + " 已过期",
				"乙肝疫苗 第2剂 时间: " + birthday.plusMonths(1) + " 已过期",
				"b型流感嗜血杆菌疫苗 第1剂 时间: " + birthday.plusMonths(2) + " " + days,
				"脊灰疫苗 第1剂 时间: " + birthday.plusMonths(2) + " " + days), shown);
		assertTrue(home.findViewById(R.id.layout_home).isShown());
	}

	private static String text(View item, int id) {
		return ((TextView) item.findViewById(id)).getText().toString();
	}
}
