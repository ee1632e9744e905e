/*
 * Checks the settings page as a signed-in user. The tests cover the account and version rows and
 * the screens they open, logout behind a confirm dialog, clearing the cache folder, and the
 * version check. In the version check, an APK is uploaded to the test backend and an online config
 * naming a newer version is loaded, so the update button downloads the file and starts an install
 * intent. press, find and waitFor drive dialogs and asynchronous work.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.loopj.android.http.RequestParams;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** The settings page: its rows, logout, clearing the cache and the version check. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySettingTest {

	/**
	 * Rebuilt in setUp for each test, after the backend starts and the account signs in.
	 */
	private ActivitySetting setting;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		TestBackend.signIn("13900080301", "secret1");
		setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
	}

	private Intent next() {
		// Reads the application's queue of started intents, so it sees activities started from any
		// screen. Each call takes one intent off the queue.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void rowsShowTheAccountAndOpenTheirScreens() {
		assertEquals("13900080301", ((TextView) setting.findViewById(R.id.tv_loginphone2)).getText().toString());
		assertEquals("1.0", ((TextView) setting.findViewById(R.id.txt_version_value)).getText().toString());

		setting.findViewById(R.id.txt_version).performClick();
		ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class, next()).setup().get();
		assertEquals(about.getString(R.string.discover_about), ((TextView) about.findViewById(R.id.title_text_tv)).getText().toString());
		about.findViewById(R.id.top_left_iv).performClick();
		assertTrue(about.isFinishing());
		setting.findViewById(R.id.txt_email).performClick();
		assertEquals(ActivityNoOpen.class.getName(), next().getComponent().getClassName());
		setting.findViewById(R.id.layout_click2).performClick();
		// The password row reuses the find-password second step, passing the signed-in phone
		// number and the "修改密码" title.
		Intent password = next();
		assertEquals(ActivityInstructionLoginFindPwdStepTwo.class.getName(), password.getComponent().getClassName());
		assertEquals("13900080301", password.getStringExtra("phoneNum"));
		assertEquals("修改密码", password.getStringExtra("title"));
	}

	@Test
	public void logoutAsksThenForgetsTheSessionAndShowsTheLogin() {
		setting.findViewById(R.id.btn_logout).performClick();
		// Cancelling the confirm dialog keeps the saved login and the page open.
		press("取消");
		assertNotNull(AppPrefs.getLoginData());
		assertFalse(setting.isFinishing());

		setting.findViewById(R.id.btn_logout).performClick();
		// Confirming clears the saved login, starts the login screen and finishes the settings
		// page.
		press("确定");
		assertNull(AppPrefs.getLoginData());
		assertEquals(ActivityInstructionLogin.class.getName(), next().getComponent().getClassName());
		assertTrue(setting.isFinishing());
	}

	@Test
	public void clearCacheEmptiesTheCacheFolder() throws Exception {
		File cached = new File(setting.getCacheDir(), "list_cache");
		new FileOutputStream(cached).close();
		setting.findViewById(R.id.layout_click1).performClick();
		press("确定");
		// The file is already gone when press returns, since press idles the main looper. The
		// toast may come later, so it is polled.
		assertFalse(cached.exists());
		waitFor(() -> "清理成功！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void versionCheckSaysLatestOrDownloadsAndInstallsTheNewOne() throws Exception {
		setting.findViewById(R.id.tv_getupdate).performClick();
		// Before any online config is loaded, the check reports the installed version as the
		// latest.
		assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

		// the online config names a newer version and where its APK is
		File apk = File.createTempFile("new", ".apk");
		// The APK is uploaded to the test backend, whose "urls" field gives the address the update
		// will download from.
		Files.write(apk.toPath(), "PK new version".getBytes("UTF-8"));
		RequestParams upload = new RequestParams();
		upload.put("files", apk);
		upload.put("savetype", "01");
		String url = ((JSONObject) TestBackend.send("http://api.workmate.example/uploadFiles", upload).success).getString("urls");
		File config = File.createTempFile("online", ".properties");
		Files.write(config.toPath(), ("version=2.0\napkurl=" + url + "\n").getBytes("UTF-8"));
		// The system property is set only around updateOnlineConfig and cleared in finally, so
		// later tests see no leftover config.
		System.setProperty("umeng.onlineconfig", config.getPath());
		try {
			OnlineConfigAgent.getInstance().updateOnlineConfig(setting);
		} finally {
			System.clearProperty("umeng.onlineconfig");
		}

		setting.findViewById(R.id.tv_getupdate).performClick();
		press("立即更新");
		Intent[] install = new Intent[1];
		// The download runs in the background, so poll the started intents until the install
		// intent appears.
		waitFor(() -> (install[0] = next()) != null);
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		// The downloaded file must match the uploaded APK byte for byte.
		assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
	}

	// ---- helpers ----

	/** Clicks the button labelled text of the dialog shown last. */
	private static void press(String text) {
		// The dialog shown last is searched for a view whose text equals the label, and the
		// assertion names that label if none is found.
		Dialog dialog = ShadowDialog.getLatestDialog();
		View button = find(dialog.getWindow().getDecorView(), text);
		assertNotNull(text, button);
		button.performClick();
		// Idling runs the work the click posts, so the tests can assert right after press returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth-first in child order, returning the first TextView, buttons included, whose text
	 * equals text exactly, or null if none does.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Polls the condition for up to 10 s and fails with "timed out" after that. Each round
	 * advances the main looper by 100 ms, so delayed posts also run.
	 */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			Thread.sleep(5);
		}
	}
}
