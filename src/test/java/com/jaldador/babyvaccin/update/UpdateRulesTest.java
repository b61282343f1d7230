/*
 * Drives AutoUpdater directly against the stub update server. check() builds an updater, starts
 * the check, waits for the first alert dialog and returns its message. The @After method restores
 * the shared server fields so other tests again see version 1 and no package file. One test shows
 * version codes compared as numbers. The other serves a 100-byte file of zeros as the new package,
 * accepts the install, and expects a refusal toast, no file left behind and no installer started.
 */
package com.jaldador.babyvaccin.update;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateRulesTest {
	/**
	 * The template keeps a %s placeholder for the uuid query value.
	 */
	private static final String URL = "http://update.example:8081/babyvaccin/checkupdate.json?t=0&uuid=%s";

	/**
	 * Runs after each test, pass or fail, because the server's fields are shared across tests.
	 */
	@After
	public void resetServer() {
		server().latestVersion = 1;
		server().apkFile = null;
	}

	private static String check(Activity activity, String downloadDir) {
		new AutoUpdater(activity, URL, downloadDir, "com.jaldador.babyvaccin", false).checkForUpdate();
		waitUntil("answered", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void versionCodesCompareAsNumbers() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The installed versionCode is 10 and the server reports 9. Compared as text, "9" would
		// sort above "10"; compared as numbers, the installed app is newer, so no update is
		// offered.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.jaldador.babyvaccin").versionCode = 10;
		server().latestVersion = 9;
		assertEquals("您安装的是最新版本!", check(activity, activity.getFilesDir().getPath()));
	}

	@Test
	public void downloadThatIsNotTheAppsSignedPackageIsRefusedAndDeleted() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		File junk = File.createTempFile("babyvaccin", ".apk");
		// One hundred zero bytes cannot be a signed package.
		Files.write(junk.toPath(), new byte[100]);
		server().apkFile = junk.getPath();
		server().latestVersion = 2;
		File downloadDir = activity.getFilesDir();
		assertEquals("新版本已发布！\n\n是否现在进行安装？", check(activity, downloadDir.getPath()));
		press(DialogInterface.BUTTON_POSITIVE);
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		waitUntil("refused", () -> "网络繁忙，请稍候再试。".equals(toast()));
		// The progress maximum equals the 100 bytes served, which shows the download ran to the
		// end before the file was refused.
		assertEquals(100, progress.getMax());
		// The rejected download, saved as babyvaccin.apk in the download directory, must be gone.
		assertFalse(new File(downloadDir, "babyvaccin.apk").exists());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
