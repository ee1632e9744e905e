/*
 * Tests the privacy lock screen with a freshly registered and logged-in user. The test picks a
 * privacy level and a reminder cap, saves, and waits for the screen to finish. It then logs in
 * again and checks both the raw values on the user and the marks on a newly built lock screen.
 * waitFor drives the main looper until a condition holds or ten seconds pass.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The privacy lock of the campus layer: privacy level and reminder cap, saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLockTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		TestBackend.registerUser("13900080601", "secret1");
		SchoolFixture.login("13900080601", "secret1");
	}

	@Test
	public void chosenLevelAndCapAreSavedAndComeBack() throws Exception {
		ActivityLock lock = Robolectric.buildActivity(ActivityLock.class).setup().get();
		// Before any choice, the first level is the one marked.
		assertEquals(View.VISIBLE, lock.findViewById(R.id.img_level_01).getVisibility());

		lock.findViewById(R.id.rlayout_privacy_level_03).performClick();
		lock.findViewById(R.id.rlayout_uv_privacy_hint_04).performClick();
		assertEquals(View.VISIBLE, lock.findViewById(R.id.img_level_03).getVisibility());
		assertEquals(View.INVISIBLE, lock.findViewById(R.id.img_level_01).getVisibility());
		lock.findViewById(R.id.tv_titlebar_save).performClick();
		waitFor(lock::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

		// the next login reads them from the server
		User user = SchoolFixture.login("13900080601", "secret1");
		// The third level row is stored as "02" and the fourth hint option as "1000", so this pins
		// the mapping between rows and server values.
		assertEquals("02", user.privacylevel);
		assertEquals("1000", user.hintlimit);
		ActivityLock again = Robolectric.buildActivity(ActivityLock.class).setup().get();
		// A new screen marks the stored choices after the fresh login.
		assertEquals(View.VISIBLE, again.findViewById(R.id.img_level_03).getVisibility());
		assertEquals(View.VISIBLE, again.findViewById(R.id.img_uv_privacy_hint_04).getVisibility());
	}

	/**
	 * Checks the condition, runs pending main-looper work and sleeps 5 ms between checks, and
	 * fails with "timed out" once 10 seconds pass, for example when a save answer never arrives.
	 */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Idling runs the callbacks posted to the main looper, so the condition can change.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}
}
