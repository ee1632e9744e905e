/*
 * Runs the app's start flow in Robolectric against the test backend. A registered account logs in
 * from the guide screen and an avatar is uploaded. A second start is then expected to land on
 * ActivityMain. open builds and sets up the screen an intent names, and follow keeps opening each
 * started intent until the target screen appears, pumping the main looper while none is pending.
 */
package com.brarerio.android.colleague;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.ActivityInstruction;
import com.brarerio.android.colleague.activity.ActivityInstructionLogin;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.activity.ActivityStart;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start command (README): runs the app from ActivityStart with MyApplication and the backend
 * stand-in, and prints each screen it reaches: first start, login with a registered account, and
 * a second start with the saved login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTourTest {

	@Test
	public void startsLogsInAndStartsAgainIntoTheMainScreen() throws Exception {
		// Starts and resets the backend and points AppPrefs.serverUrl at it, so it has to run
		// before any screen sends a request.
		TestBackend.start();
		TestBackend.registerUser("13800000010", "secret10");

		open(new Intent(RuntimeEnvironment.getApplication(), ActivityStart.class));
		Activity instruction = follow(ActivityInstruction.class);
		instruction.findViewById(R.id.guideLoginButton).performClick();
		Activity login = follow(ActivityInstructionLogin.class);
		((EditText) login.findViewById(R.id.phoneEdit)).setText("13800000010");
		((EditText) login.findViewById(R.id.passwordEdit)).setText("secret10");
		login.findViewById(R.id.loginButton).performClick();
		follow(ActivityColleagueSpace.class); // a first login without an avatar asks for one

		// the avatar the space asks for
		ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
		// The upload is awaited before the second start, which the test expects to reach
		// ActivityMain rather than the avatar request again.
		TestBackend.Answer saved = new TestBackend.Answer();
		ColleagueApi.getInstance().uploadHeadPic(user.getAuthId(), user.getUserid(), "avatar.png", saved);
		TestBackend.await(saved);

		System.out.println("[tour] start again with the saved login");
		open(new Intent(RuntimeEnvironment.getApplication(), ActivityStart.class));
		assertEquals(ActivityMain.class, follow(ActivityMain.class).getClass());
	}

	private static Activity open(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup() takes the activity through create, start, resume and visible, so its own code
		// may already start the next screen here.
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("[tour] screen: " + type.getSimpleName());
		return activity;
	}

	/** Opens each screen the app starts, until target. */
	private static Activity follow(Class<? extends Activity> target) throws Exception {
		// The 20-second wall-clock limit has to cover network replies that arrive on other
		// threads. When it runs out, the AssertionError names the screen that never appeared.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next == null) {
				// With no start pending, half a second of main-looper time is run and 20 ms are
				// really slept, so posted callbacks and late replies get a chance to start the
				// next screen.
				ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
				Thread.sleep(20);
				continue;
			}
			Activity activity = open(next);
			// Screens before the target are still opened and set up, because each one may be the
			// screen that starts the next.
			if (target.isInstance(activity)) {
				return activity;
			}
		}
		throw new AssertionError("never reached " + target.getSimpleName());
	}
}
