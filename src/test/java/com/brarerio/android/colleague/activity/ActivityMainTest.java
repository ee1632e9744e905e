/*
 * Tests the main screen for a signed-in user. Tab clicks move the view pager between pages 0 to 3,
 * and the header shows a different action on each page. tab clicks and then idles the main looper,
 * so posted page changes run before the assertions. A second test checks the two-step back key:
 * the first press only warns, and the second finishes the screen.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

	private ActivityMain main;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		TestBackend.signIn("13900080001", "secret1");
		main = Robolectric.buildActivity(ActivityMain.class,
				new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)).setup().get();
	}

	private void tab(int id) {
		main.findViewById(id).performClick();
		// Page switches and header updates may be posted to the main looper, and idling runs them
		// before the checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean shown(int id) {
		return main.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void tabsSwitchThePagesAndTheHeaderFollows() {
		// notices: the notice publish action (the user is not a plain member, role 99)
		assertEquals(0, main.viewPager.getCurrentItem());
		// The screen starts on page 0 with the notice action shown.
		assertTrue(shown(R.id.activity_main_notify));

		tab(R.id.tab_bar_publish);
		assertEquals(1, main.viewPager.getCurrentItem());
		assertTrue(shown(R.id.activity_main_share) && !shown(R.id.activity_main_notify));

		tab(R.id.tab_bar_comment);
		assertEquals(2, main.viewPager.getCurrentItem());
		// Page 2 keeps the header but shows neither action.
		assertTrue(shown(R.id.main_header) && !shown(R.id.activity_main_share) && !shown(R.id.activity_main_notify));

		tab(R.id.tab_bar_me);
		assertEquals(3, main.viewPager.getCurrentItem());
		// Page 3 hides the whole header.
		assertTrue(!shown(R.id.main_header));

		tab(R.id.tab_bar_home);
		assertEquals(0, main.viewPager.getCurrentItem());
		assertTrue(shown(R.id.main_header) && shown(R.id.activity_main_notify));

		// the header action publishes a notice (type 1)
		main.findViewById(R.id.activity_main_notify).performClick();
		// The notice action starts its screen for a result, so the intent is read from the
		// for-result queue.
		ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(ActivityJBCreateShare.class.getName(), next.intent.getComponent().getClassName());
		// With a default of 0, a missing type extra fails this check.
		assertEquals(1, next.intent.getIntExtra("type", 0));
	}

	@Test
	public void backTwiceLeavesTheHomeScreen() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		// The first press is consumed, returning true, and only shows the exit hint.
		assertTrue(main.onKeyUp(KeyEvent.KEYCODE_BACK, back));
		assertEquals(main.getString(R.string.string_double_click_to_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// A second press after the hint finishes the activity.
		main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing());
	}
}
