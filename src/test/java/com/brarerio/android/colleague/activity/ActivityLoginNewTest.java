/*
 * Drives the login screen under Robolectric against the in-process test backend. setUp starts the
 * backend, clears the signed-in user and registers a school account and a plain user account. Each
 * test then fills in phone and password through loginScreen, clicks login and polls until the
 * asynchronous answer has started the next screen or shown a toast. UserManager is read through
 * getInstance and shared across tests, so setUp must reset its user first; otherwise a user left
 * from an earlier test could make a refused login look successful.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.widget.TopBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityLoginNewTest {

	/**
	 * Application context from Robolectric, set in setUp; it is used to build intents and to read
	 * which activities were started.
	 */
	Application app;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		UserManager.getInstance().setUser(null);
		app = RuntimeEnvironment.getApplication();
		// The school account is the one the teacher test logs in with, and its school name is the
		// title the school screen must later show.
		SchoolFixture.registerSchool("星河大学", "13900060001", "teach1");
		TestBackend.registerUser("13900060002", "study2");
	}

	private ActivityLoginNew loginScreen(String phone, String password) {
		// Defaults to to_school true, the path that leads to the school screen rather than the
		// main screen.
		return loginScreen(phone, password, true);
	}

	private ActivityLoginNew loginScreen(String phone, String password, boolean toSchool) {
		Intent intent = new Intent(app, ActivityLoginNew.class);
		intent.putExtra("to_school", toSchool);
		// setup() runs create, start and resume so the views exist before text is typed. The click
		// only starts the login request, so callers must poll for its outcome.
		ActivityLoginNew login = Robolectric.buildActivity(ActivityLoginNew.class, intent).setup().get();
		((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
		((EditText) login.findViewById(R.id.edt_pw)).setText(password);
		login.findViewById(R.id.btn_login_login).performClick();
		return login;
	}

	@Test
	public void studentLogsInAndSeesTheSchoolScreen() throws Exception {
		loginScreen("13900060002", "study2");
		final Intent[] next = new Intent[1];
		// A lambda cannot assign a local, so the one-element array keeps the intent it finds.
		// getNextStartedActivity hands out each started intent once, so the first non-null read
		// must be kept.
		assertTrue(SchoolFixture.poll(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
		assertEquals(ActivitySchool.class.getName(), next[0].getComponent().getClassName());
		assertEquals("张三", UserManager.getInstance().getUser().nick);
		assertTrue(UserManager.getInstance().isUnverifiedStudent());
		// A fresh login screen built with no extras prefills the phone of the last successful
		// login but leaves the password empty.
		ActivityLoginNew again = Robolectric.buildActivity(ActivityLoginNew.class).setup().get();
		assertEquals("13900060002", ((EditText) again.findViewById(R.id.edt_phone)).getText().toString());
		assertEquals("", ((EditText) again.findViewById(R.id.edt_pw)).getText().toString()); // the password isn't kept

		final ActivitySchool school = Robolectric.buildActivity(ActivitySchool.class, next[0]).setup().get();
		// The top bar is found by a raw resource id, and its title is filled asynchronously, hence
		// the poll.
		final TextView title = ((TopBar) school.findViewById(2131165285)).getTitle();
		assertTrue(SchoolFixture.poll(() -> "星河大学".equals(title.getText().toString())));
	}

	@Test
	public void aPersonLoginOutsideTheSchoolOpensTheMainScreen() throws Exception {
		// With to_school false the same account lands on the main screen, and its name is also
		// kept in CurrentUserHolder.
		loginScreen("13900060002", "study2", false);
		final Intent[] next = new Intent[1];
		assertTrue(SchoolFixture.poll(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
		assertEquals(ActivityMain.class.getName(), next[0].getComponent().getClassName());
		assertEquals("张三", CurrentUserHolder.getInstance().getCurrentUser().getName());
		Robolectric.buildActivity(ActivityMain.class, next[0]).setup();
	}

	@Test
	public void teacherLogsInAsTeacherAndAWrongPasswordIsRefused() throws Exception {
		loginScreen("13900060001", "wrong");
		// A wrong password starts no screen and sets no user; the same helper is then reused with
		// the right password.
		assertTrue(SchoolFixture.poll(() -> "用户名或者密码错误".equals(ShadowToast.getTextOfLatestToast())));
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNull(UserManager.getInstance().getUser());

		loginScreen("13900060001", "teach1");
		assertTrue(SchoolFixture.poll(() -> shadowOf(app).getNextStartedActivity() != null));
		// The teacher account is recognised as a teacher and carries the school id the backend
		// gave the registered school.
		assertTrue(UserManager.getInstance().isTeacher());
		assertEquals("00001", UserManager.getInstance().getSchoolId());
	}
}
