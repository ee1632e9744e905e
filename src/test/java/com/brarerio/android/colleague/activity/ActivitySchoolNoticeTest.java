/*
 * Tests the school notice list ActivitySchoolNotice against the test backend. setUp logs in a
 * school account, publishes one notice and one other item, and registers a student. The tests
 * check three things. Only notices are listed, and confirming one is remembered by the server.
 * Pulling up at the end of a full first page loads the next page. A guest is sent to the login
 * screen.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.widget.TopBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitySchoolNoticeTest {

	/**
	 * Kept for the guest test, whose login Intent is started through the application.
	 */
	Application app;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		app = RuntimeEnvironment.getApplication();
		SchoolFixture.registerSchool("星河大学", "13900060041", "teach41");
		SchoolFixture.login("13900060041", "teach41");
		SchoolFixture.publish("21", "21", "期末考试安排", "01", "");
		SchoolFixture.publish("21", "01", "软件工程师招聘", "01", "");
		TestBackend.registerUser("13900060042", "study42");
	}

	@Test
	public void studentReadsTheSchoolNoticesAndConfirmsOne() throws Exception {
		SchoolFixture.login("13900060042", "study42");
		ActivitySchool school = Robolectric.buildActivity(ActivitySchool.class).setup().get();
		((TopBar) school.findViewById(2131165285)).getBtnRight().performClick();
		Intent next = shadowOf(school).getNextStartedActivity();
		assertEquals(ActivitySchoolNotice.class.getName(), next.getComponent().getClassName());

		final ActivitySchoolNotice notices = Robolectric.buildActivity(ActivitySchoolNotice.class, next).setup().get();
		assertTrue(SchoolFixture.poll(() -> notices.adapter.getCount() == 1)); // the job offer is no notice
		// getView with no parent builds a fresh row whose children are read by position below.
		LinearLayout row = (LinearLayout) notices.adapter.getView(0, null, null);
		// The second child shows the title and the body joined by a newline.
		assertEquals("期末考试安排\n期末考试安排的正文", ((TextView) row.getChildAt(1)).getText().toString());
		// The confirm label is the second child of the row's fourth child.
		final TextView confirm = (TextView) ((LinearLayout) row.getChildAt(3)).getChildAt(1);
		assertEquals("我知道了", confirm.getText().toString());
		confirm.performClick();
		// Confirming goes to the server, so the label's change is polled.
		assertTrue(SchoolFixture.poll(() -> "已知晓".equals(confirm.getText().toString())));

		// the server remembers it
		final ActivitySchoolNotice again = Robolectric.buildActivity(ActivitySchoolNotice.class, next).setup().get();
		assertTrue(SchoolFixture.poll(() -> again.adapter.getCount() == 1));
		row = (LinearLayout) again.adapter.getView(0, null, null);
		assertEquals("已知晓", ((TextView) ((LinearLayout) row.getChildAt(3)).getChildAt(1)).getText().toString());
	}

	@Test
	public void pullingUpAtTheEndAddsTheNextPage() throws Exception {
		SchoolFixture.login("13900060041", "teach41");
		for (int i = 1; i <= 10; i++) {
			// Together with the notice from setUp this makes 11, one more than the first page
			// shows.
			SchoolFixture.publish("21", "21", "通知" + i, "01", "");
		}
		SchoolFixture.login("13900060042", "study42");
		final ActivitySchoolNotice notices = Robolectric.buildActivity(ActivitySchoolNotice.class).setup().get();
		// The first page must be in and the refresh finished before the list is scrolled.
		assertTrue(SchoolFixture.poll(() -> notices.adapter.getCount() == 10 && !notices.listView.isRefreshing()));
		notices.listView.getRefreshableView().setSelection(9);
		// Waits until the list cannot scroll further down, so the drag below counts as a pull at
		// the end.
		assertTrue(SchoolFixture.poll(() -> !notices.listView.getRefreshableView().canScrollVertically(1)));
		// A drag from y 300 up to y 100 over 10 ms is an upward pull on the list.
		notices.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 300, 0));
		notices.listView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 100, 0));
		// The next page adds the one remaining notice, for 11 rows.
		assertTrue(SchoolFixture.poll(() -> notices.adapter.getCount() == 11));
	}

	@Test
	public void aGuestIsSentToTheLogin() {
		// With no user the activity finishes at once and starts the login screen.
		UserManager.getInstance().setUser(null);
		ActivitySchoolNotice notices = Robolectric.buildActivity(ActivitySchoolNotice.class).setup().get();
		assertTrue(notices.isFinishing());
		assertEquals(ActivityLoginNew.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
