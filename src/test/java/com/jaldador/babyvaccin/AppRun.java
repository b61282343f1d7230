package com.jaldador.babyvaccin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TabHost;

import com.jaldador.babyvaccin.update.HttpUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.VaccinServer;

/**
 * Runs the app's screens as a person would, against the stand-in server that it starts once on
 * the port that the build gives the JVM's proxy setting.
 */
public final class AppRun {
	private static VaccinServer server;
	private static final ByteArrayOutputStream serverOutput = new ByteArrayOutputStream();
	private static int phones;

	public static synchronized VaccinServer server() {
		if (server == null) {
			try {
				server = new VaccinServer(Integer.getInteger("http.proxyPort"), new PrintStream(serverOutput, true, "UTF-8"));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			server.start();
		}
		return server;
	}

	/** What the server has printed so far. */
	public static String serverOutput() {
		try {
			return serverOutput.toString("UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A phone number no other test has used. */
	public static synchronized String newPhone() {
		server();
		return String.format("139%04d%04d", System.nanoTime() % 10000, ++phones);
	}

	/** The latest code the server printed for that phone. */
	public static String codeFor(String phone) {
		Matcher m = Pattern.compile("code for " + phone + ": (\\d{6})").matcher(serverOutput());
		String code = null;
		while (m.find())
			code = m.group(1);
		assertNotNull("no code sent to " + phone, code);
		return code;
	}

	/** Calls the server as the app does, for a test's own setup. */
	public static String call(String pathAndQuery) throws IOException {
		server();
		return HttpUtil.get("http://app.example:8081/babyvaccin/" + pathAndQuery);
	}

	/** A registered phone with password "secret1" and, if birthday is given, a baby born then. */
	public static String account(String birthday) throws IOException {
		return account(newPhone(), birthday);
	}

	/** The same under a login name that the URL has to encode. */
	public static String account(String phone, String birthday) throws IOException {
		call("getrandcode.json?u=" + URLEncoder.encode(phone, "UTF-8"));
		call("register.json?u=" + URLEncoder.encode(phone, "UTF-8") + "&p=secret1&x=" + codeFor(phone));
		if (birthday != null)
			post("registerbaby.json", "u", phone, "b", "B" + phone, "n", "宝宝", "d", birthday);
		return phone;
	}

	/** Posts a form to the server as the app does, for a test's own setup. */
	public static String post(String path, String... keysAndValues) throws IOException {
		List<NameValuePair> form = new ArrayList<>();
		for (int i = 0; i < keysAndValues.length; i += 2)
			form.add(new BasicNameValuePair(keysAndValues[i], keysAndValues[i + 1]));
		return HttpUtil.post("http://app.example:8081/babyvaccin/" + path, form);
	}

	/** Lets the clock run that long while nothing is awaited. */
	public static void idleFor(long millis) {
		for (long t = 0; t < millis; t += 100) {
			step();
		}
	}

	/** 100 ms of the main looper's clock, and a little real time for the background threads. */
	private static void step() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Gives the device a last known GPS fix. */
	public static void deviceAt(double latitude, double longitude) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	/** Stores the login name as a finished login does. */
	public static void loggedIn(String phone) {
		RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
				.putString("PREFS_LOGINNAME", phone).commit();
	}

	/** The text of the latest toast. */
	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		server();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The screen that from has just started, built from its intent. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	/** Hands callee's result back to caller, as Android does when callee finishes. */
	public static void returnResult(Activity caller, Activity callee) {
		shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
				shadowOf(callee).getResultIntent());
	}

	/** The intent of one of the main frame's tabs. */
	public static Intent tab(TabActivity frame, int index) {
		TabHost host = frame.getTabHost();
		host.setCurrentTab(index);
		return shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
	}

	/** Lets the main looper run, and the clock pass, until the condition holds. */
	public static void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting: " + what, System.currentTimeMillis() < end);
			step();
		}
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Presses a button of the dialog shown last. */
	public static void press(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
