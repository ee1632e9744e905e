/*
 * Drives the teacher profile form end to end against the test backend. One account is registered
 * and signed in, then the school screen is opened so the user's school is loaded. Two fields are
 * typed, and the test waits for the in-memory user to take the new nick. It then signs in afresh
 * to read what the server kept, and reopens the form to check that the saved values are filled in.
 * Each form here is built only after schoolLoaded has run.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The teacher's profile form: typed values reach the server and the user, and show when it opens again. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFillInfoTeacherTest {

	@Test
	public void aChangedNameAndPhoneAreKept() throws Exception {
		TestBackend.start();
		SchoolFixture.registerSchool("星河大学", "13900090021", "teach21");
		SchoolFixture.login("13900090021", "teach21");
		schoolLoaded();
		// The form is built only once mSchoolInfo is set, which is the state a user reaches by way
		// of the school screen.
		ActivityController<ActivityFillInfoTeacher> form = Robolectric.buildActivity(ActivityFillInfoTeacher.class).setup();
		SchoolFixture.type(form.get(), R.id.sec_line2, "李明老师");
		SchoolFixture.type(form.get(), R.id.sec_line7, "010-62345678");
		assertEquals("李明老师", ((TextView) form.get().findViewById(R.id.iit_nick)).getText().toString());
		// Saving runs in the background, so the nick is polled on the shared UserManager user
		// rather than read at once.
		assertTrue(SchoolFixture.poll(() -> "李明老师".equals(UserManager.getInstance().getUser().nick)));
		form.pause().stop().destroy();

		// A fresh login returns the user as the server stores it, so these checks prove the values
		// left the device and did not stay only in the form.
		User user = SchoolFixture.login("13900090021", "teach21");
		assertEquals("李明老师", user.nick);
		assertEquals("010-62345678", user.contphone);
		schoolLoaded();
		// A second form, built after the fresh login and the school screen, must show both saved
		// values in its display fields.
		ActivityFillInfoTeacher again = Robolectric.buildActivity(ActivityFillInfoTeacher.class).setup().get();
		assertEquals("李明老师", ((TextView) again.findViewById(R.id.iit_nick)).getText().toString());
		assertEquals("010-62345678", ((TextView) again.findViewById(R.id.iit_phone1)).getText().toString());
	}

	/** The school screen, opened before the form as a user does, loads the teacher's school. */
	static void schoolLoaded() throws Exception {
		// Polls until the school info arrives, then tears the screen down so only the form stays
		// alive afterwards.
		ActivityController<ActivitySchool> school = Robolectric.buildActivity(ActivitySchool.class).setup();
		assertTrue(SchoolFixture.poll(() -> UserManager.getInstance().getUser().mSchoolInfo != null));
		school.pause().stop().destroy();
	}
}
