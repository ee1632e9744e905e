/*
 * Tests following a school public account from the student side. setUp has the school account
 * publish two posts and registers a student. The student switches ActivitySchool's pager to the
 * feed page and opens the account list, then follows the single account and leaves with Back. The
 * result is handed back to ActivitySchool so its feed reloads. A reopened list must show the
 * follow and a follower count of 1.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.fragment.PublicNumFeedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivitySchoolPublicNumTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		SchoolFixture.registerSchool("星河大学", "13900060081", "teach81");
		SchoolFixture.login("13900060081", "teach81");
		// Two posts from the school account; both should reach the student's feed once followed.
		SchoolFixture.publish("22", "", "校园招聘季开启", "01", "");
		SchoolFixture.publish("22", "", "简历怎么写", "01", "");
		TestBackend.registerUser("13900060082", "study82");
	}

	@Test
	public void studentFollowsAPublicAccountAndReadsItsArticles() throws Exception {
		SchoolFixture.login("13900060082", "study82");
		ActivitySchool school = Robolectric.buildActivity(ActivitySchool.class).setup().get();
		((ViewPager) ((ViewGroup) school.findViewById(2131165448)).getChildAt(0)).setCurrentItem(1);
		assertTrue(school.getCurrentFragment() instanceof PublicNumFeedFragment);
		// The feed fragment's root view is itself the ListView that is checked later.
		final ListView feed = (ListView) school.getCurrentFragment().getView();
		// This view, found by a numeric id, opens the account list as a new activity.
		school.findViewById(2131165752).performClick();
		Intent next = shadowOf(school).getNextStartedActivity();
		assertEquals(ActivitySchoolPublicNum.class.getName(), next.getComponent().getClassName());

		final ActivitySchoolPublicNum accounts = Robolectric.buildActivity(ActivitySchoolPublicNum.class, next).setup().get();
		assertTrue(SchoolFixture.poll(() -> accounts.adapter.getCount() == 1));
		LinearLayout row = (LinearLayout) accounts.adapter.getView(0, null, null);
		// The account's name is the first text in the row's first child.
		assertEquals("李老师", ((TextView) ((LinearLayout) row.getChildAt(0)).getChildAt(0)).getText().toString());
		((CheckBox) row.getChildAt(1)).performClick();
		// Back is sent straight to onKeyDown and must finish the list.
		accounts.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(accounts.isFinishing());

		// the feed of followed accounts
		shadowOf(school).receiveResult(next, 112, null);
		assertTrue(SchoolFixture.poll(() -> feed.getAdapter().getCount() == 2));
		// The post published later is listed first.
		assertTrue(feed.getAdapter().getItem(0).toString().startsWith("简历怎么写"));
		// and the account counts its follower
		final ActivitySchoolPublicNum again = Robolectric.buildActivity(ActivitySchoolPublicNum.class, next).setup().get();
		assertTrue(SchoolFixture.poll(() -> again.adapter.getCount() == 1));
		row = (LinearLayout) again.adapter.getView(0, null, null);
		// The reopened list shows the follow as kept.
		assertTrue(((CheckBox) row.getChildAt(1)).isChecked());
		// The second text joins the school name and the follower count, now 1.
		assertEquals("星河大学  关注 1", ((TextView) ((LinearLayout) row.getChildAt(0)).getChildAt(1)).getText().toString());
	}
}
