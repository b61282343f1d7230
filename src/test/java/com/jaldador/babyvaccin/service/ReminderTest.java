/*
 * Checks the reminder chain. The boot receiver schedules an hourly repeating alarm whose pending
 * intent targets PushService. Started once, the service loads the logged-in account's data and
 * posts notifications for overdue doses and doses due within a week. Started again after the
 * "notice" preference is removed, it posts nothing, so the once-per-day limit does not depend on
 * that key alone.
 */
package com.jaldador.babyvaccin.service;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.jaldador.babyvaccin.receiver.BootBroadcastReceiver;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	@Test
	public void bootSetsTheAlarmForThePushService() {
		Context app = RuntimeEnvironment.getApplication();
		new BootBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Reads the next alarm Robolectric recorded on the shadow AlarmManager, with its interval
		// and its pending intent.
		ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
		assertEquals(PushService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void oncePerDayLoadsHomeAndNotifiesDosesDueWithinAWeekOrOverdue() throws Exception {
		LocalDate birthday = LocalDate.now().minusMonths(1);
		String phone = account(birthday.toString());
		// Moving HepB-2 five days ahead gives the "5 days left" notice checked below.
		post("updatevaccin.json", "u", phone, "id", "HepB-2", "action", "1", "d", LocalDate.now().plusDays(5).toString());
		loggedIn(phone);
		Context app = RuntimeEnvironment.getApplication();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

		PushService service = Robolectric.buildService(PushService.class).create().get();
		service.onStart(new Intent(), 1);
		// The wait needs exactly three notifications; the two ticker checks after it cover two of
		// them.
		waitUntil("notified", () -> shadowOf(notifications).size() == 3);
		String tickers = "";
		for (Notification n : shadowOf(notifications).getAllNotifications())
			tickers += n.tickerText + "\n";
		assertTrue(tickers, tickers.contains("乙肝疫苗 第1剂接种时间：" + birthday + "，已过期"));
		assertTrue(tickers, tickers.contains("乙肝疫苗 第2剂距离接种时间还有5天"));

		notifications.cancelAll();
		app.getSharedPreferences("data", 0).edit().remove("notice").commit();
		service.onStart(new Intent(), 2);
		// Idling three seconds gives any asynchronous load time to post before the check that
		// nothing was posted.
		idleFor(3000);
		assertEquals(0, shadowOf(notifications).size());
	}
}
