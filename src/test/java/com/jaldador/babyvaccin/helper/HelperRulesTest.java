/*
 * Runs two helpers outside their screens. LoginUserTask is pointed at a page that does not answer
 * in JSON, and the listener must receive only the network-busy message. HomeHelper.loadHome is
 * then called for new accounts, and the test collects the ticker texts of the notifications it
 * posts. A baby born today gets due-today notices for both first doses. One born ten days ago gets
 * overdue notices that quote the birthday, and a second load for that account posts none.
 */
package com.jaldador.babyvaccin.helper;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

	@Test
	public void loginReplyThatIsNotJsonReadsAsNetworkBusy() {
		// The returned server is not used; only the call itself is wanted before the task runs.
		server();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LoginHelper helper = new LoginHelper(activity);
		List<String> errors = new ArrayList<>();
		helper.setListener(new LoginListener() {
			public void onResult(int code) {
				errors.add("result " + code);
			}

			public void onError(String error) {
				errors.add(error);
			}
		});
		new LoginUserTask(helper, new ProgressDialog(activity))
				.execute(new String[] { "http://app.example:8081/babyvaccin/vaccinkb.jsp?id=HepB-1" });
		// onResult and onError both add to the same list, so either one ends the wait. The
		// assertion then requires exactly one entry, the busy message.
		waitUntil("answered", () -> !errors.isEmpty());
		assertEquals(List.of("网络繁忙，请稍候再试。"), errors);
	}

	private static List<String> loadHome(Activity activity, String phone) {
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clearing all notifications first makes each call return only the tickers posted by that
		// load.
		manager.cancelAll();
		// A one-element array lets the anonymous callback set a flag that the lambda reads, since
		// captured locals must be effectively final.
		boolean[] done = { false };
		new HomeHelper(activity).loadHome(phone, new TaskCallback() {
			public void onStart() {
			}

			public void onError(String error) {
			}

			public void onSuccess() {
				done[0] = true;
			}
		});
		waitUntil("home loaded", () -> done[0]);
		List<String> tickers = new ArrayList<>();
		for (Notification n : shadowOf(manager).getAllNotifications())
			tickers.add(n.tickerText.toString());
		return tickers;
	}

	@Test
	public void notificationsForDueTodayNotForLaterDosesNorAgainForTheSameFirstDose() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertEquals(List.of("乙肝疫苗 第1剂今天接种", "卡介苗 第1剂今天接种"),
				loadHome(activity, account(LocalDate.now().toString())));

		LocalDate birthday = LocalDate.now().minusDays(10);
		String phone = account(birthday.toString());
		String overdue = "接种时间：" + birthday + "，已过期";
		assertEquals(List.of("乙肝疫苗 第1剂" + overdue, "卡介苗 第1剂" + overdue), loadHome(activity, phone));
		// The same account loaded again gives an empty list, so notices for a first dose are not
		// posted twice.
		assertEquals(List.of(), loadHome(activity, phone));
	}
}
