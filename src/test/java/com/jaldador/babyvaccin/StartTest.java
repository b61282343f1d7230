/*
 * Starts the app as a launcher would. It checks that the application created its data directory
 * and started its location client. It then builds Main, lets the main looper's clock run one
 * second, and expects Main to have finished and started the login screen, whose title must be the
 * app name.
 */
package com.jaldador.babyvaccin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jaldador.babyvaccin.activity.LoginActivity;
import com.jaldador.babyvaccin.activity.Main;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start, as a phone's launcher would: Main, its splash, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void mainLeadsToLogin() {
		// Started first so the server exists before any screen issues a request.
		AppRun.server();
		VaccinApp app = (VaccinApp) RuntimeEnvironment.getApplication();
		assertTrue(new File(app.getDataPath()).isDirectory());
		assertTrue(app.locationClient.isStarted());

		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// One second of looper time must cover Main's delayed start of the login screen, or the
		// next assert fails.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(main.isFinishing());
		LoginActivity login = AppRun.next(main, LoginActivity.class);
		String title = ((TextView) login.findViewById(R.id.title_with_back_title_btn_mid)).getText().toString();
		// Prints the screen reached and its title to standard output.
		System.out.println("Screen reached: " + login.getClass().getSimpleName() + " \"" + title + "\"");
		assertEquals(login.getString(R.string.app_name), title);
	}
}
