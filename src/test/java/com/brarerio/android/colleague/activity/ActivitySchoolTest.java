/*
 * Checks the school screen against a started test backend. setUp registers a school account and
 * signs in as it to publish three posts, then drops the session so that each test begins as a
 * guest. The first test goes from the login screen to the school screen, reads the feed and the
 * activities page, and opens one post's detail. The second signs in a student and checks that the
 * side button starts no screen.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.fragment.SchoolFeedFragment;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.widget.TopBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitySchoolTest {

	Application app;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		app = RuntimeEnvironment.getApplication();
		// The school account must exist and be signed in before publishing, because the second
		// post is limited to the sdid that UserManager reports for that session.
		SchoolFixture.registerSchool("星河大学", "13900060011", "teach11");
		SchoolFixture.login("13900060011", "teach11");
		String sdid = UserManager.getInstance().getSdid();
		// The first and third posts are given an empty last argument. The second is given the
		// school's sdid, and the guest's feed below is not expected to show it.
		SchoolFixture.publish("21", "01", "软件工程师招聘", "01", "");
		SchoolFixture.publish("21", "01", "院系内部实习", "02", sdid);
		SchoolFixture.publish("21", "11", "招聘宣讲会", "01", "");
		// a guest: nobody signed in
		UserManager.getInstance().setUser(null);
		AppPrefs.saveAuthId("");
	}

	@Test
	public void guestOpensTheSchoolFromTheLoginScreenAndReadsItsJobInfo() throws Exception {
		ActivityLoginNew login = Robolectric.buildActivity(ActivityLoginNew.class).setup().get();
		login.findViewById(R.id.tv_login_to_school).performClick();
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(ActivitySchool.class.getName(), next.getComponent().getClassName());

		final ActivitySchool school = Robolectric.buildActivity(ActivitySchool.class, next).setup().get();
		final TextView title = ((TopBar) school.findViewById(2131165285)).getTitle();
		// The title is filled in asynchronously, so poll until it shows the school's name instead
		// of reading it once.
		assertTrue(SchoolFixture.poll(() -> "星河大学".equals(title.getText().toString())));
		// only what the whole school may see
		assertTrue(school.getCurrentFragment() instanceof SchoolFeedFragment);
		final ListView feed = (ListView) school.getCurrentFragment().getView();
		// The feed is expected to hold 2 entries, with the public recruiting post at position 1.
		assertTrue(SchoolFixture.poll(() -> feed.getAdapter().getCount() == 2));
		assertTrue(feed.getAdapter().getItem(1).toString().startsWith("软件工程师招聘"));

		// Clicking position 1, the item checked above, starts the detail screen with that post's
		// title as an extra.
		feed.performItemClick(null, 1, 1);
		Intent detail = shadowOf(app).getNextStartedActivity();
		assertEquals(ActivityInfoDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("软件工程师招聘", detail.getStringExtra("title"));
		// Building the detail activity from that intent checks that it can set itself up from
		// these extras.
		Robolectric.buildActivity(ActivityInfoDetail.class, detail).setup();

		// the third page: the school's activities
		((ViewPager) ((ViewGroup) school.findViewById(2131165448)).getChildAt(0)).setCurrentItem(2);
		final ListView activities = (ListView) school.getCurrentFragment().getView();
		// Only the post published with "11" as its second argument is expected on the activities
		// page.
		assertTrue(SchoolFixture.poll(() -> activities.getAdapter().getCount() == 1));
		assertTrue(activities.getAdapter().getItem(0).toString().startsWith("招聘宣讲会"));
	}

	@Test
	public void aStudentsSideButtonOffersNoShareScreen() throws Exception {
		TestBackend.registerUser("13900060013", "study13");
		SchoolFixture.login("13900060013", "study13");
		ActivitySchool school = Robolectric.buildActivity(ActivitySchool.class).setup().get();
		school.sideButton.performClick();
		// A null next intent means the student's click started no activity at all.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
