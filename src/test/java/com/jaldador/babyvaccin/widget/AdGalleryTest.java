/*
 * Checks how AdGallery picks posters from the app's data directory. With no poster list it serves
 * the two built-in drawables. With a poster.xml listing three posters, it keeps only the entry
 * whose image file exists at its listed size, and that row shows a bitmap. Asking for a view after
 * the file is deleted still returns one. The last test checks that the auto-scroll Timer thread
 * started by the home screen ends once that screen is destroyed.
 */
package com.jaldador.babyvaccin.widget;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.VaccinApp;
import com.jaldador.babyvaccin.activity.HomeActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdGalleryTest {

	@Test
	public void withNoPosterFileServesTheTwoBuiltInPosters() {
		// The poster directory does not exist yet in this test, so the built-in drawables are
		// used.
		AdGallery gallery = new AdGallery(RuntimeEnvironment.getApplication());
		assertEquals(2, gallery.ads.size());
		assertEquals(R.drawable.default_ad_1, ((AdItem) gallery.ads.get(0)).getResId());
		assertEquals(R.drawable.default_ad_2, ((AdItem) gallery.ads.get(1)).getResId());
	}

	@Test
	public void servesListedPostersWhoseFilesAreThereAndComplete() throws Exception {
		VaccinApp app = (VaccinApp) RuntimeEnvironment.getApplication();
		File dir = new File(app.getDataPath(), "poster");
		dir.mkdirs();
		// The file is named poster.xml but holds JSON. Each entry lists fileSize 138 and an image
		// named after the last part of its URL.
		Files.write(new File(dir, "poster.xml").toPath(), ("{\"poster\":["
				+ "{\"id\":\"10\",\"name\":\"ok\",\"imageURL\":\"http://ad.example/p10.png\",\"fileSize\":138},"
				+ "{\"id\":\"11\",\"name\":\"missing\",\"imageURL\":\"http://ad.example/p11.png\",\"fileSize\":138},"
				+ "{\"id\":\"12\",\"name\":\"short\",\"imageURL\":\"http://ad.example/p12.png\",\"fileSize\":138}]}")
				.getBytes(StandardCharsets.UTF_8));
		// p10 gets a real image, p11 gets no file, and p12 gets 5 bytes against the 138 listed, so
		// only id 10 should remain.
		Files.copy(Paths.get("src/main/res/drawable/ok.png"), new File(dir, "p10.png").toPath());
		Files.write(new File(dir, "p12.png").toPath(), new byte[5]);

		AdGallery gallery = new AdGallery(app);
		assertEquals(1, gallery.ads.size());
		assertEquals("10", ((AdItem) gallery.ads.get(0)).getId());
		ImageView view = (ImageView) gallery.getAdapter().getView(0, null, gallery);
		assertTrue(view.getDrawable() instanceof BitmapDrawable);

		new File(dir, "p10.png").delete();
		// Position 1 is past the single ad and its file is now deleted, yet a view must still come
		// back.
		assertNotNull(gallery.getAdapter().getView(1, null, gallery));
	}

	@Test
	public void autoScrollTimerEndsWithTheHomeScreen() throws Exception {
		loggedIn(account(null));
		// Any new thread whose name starts with "Timer-" is taken as the timer started by the home
		// screen; java.util.Timer names its threads "Timer-" followed by a number.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		Thread timer = null;
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (!before.contains(thread) && thread.getName().startsWith("Timer-"))
				timer = thread;
		home.destroy();
		// The join is limited to five seconds so a timer that does not end fails the assertion
		// below. If no such thread appeared, timer is still null and the join throws.
		timer.join(5000);
		assertFalse(timer.isAlive());
	}
}
