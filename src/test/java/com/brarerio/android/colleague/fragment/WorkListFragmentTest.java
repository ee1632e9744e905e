/*
 * Checks WorkListFragment inside ActivityColleagueWorkList, opened with the author's userid.
 * Before each test the author posts two logs, 李四 is added to his company and then stays signed in,
 * so every test views the author's logs as a colleague. logs() builds the activity and returns the
 * fragment's inner ListView.
 */
package com.brarerio.android.colleague.fragment;

import static com.brarerio.android.colleague.fragment.FeedFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.activity.ActivityColleagueWorkList;
import com.brarerio.android.colleague.model.ColleagueUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A user's work logs (ActivityColleagueWorkList, opened from his space). */
@RunWith(RobolectricTestRunner.class)
public class WorkListFragmentTest {

	/**
	 * Kept so tests can open and query the author's logs while signed in as the colleague.
	 */
	ColleagueUser author;

	@Before
	public void authorWithTwoLogs() throws Exception {
		TestBackend.start();
		author = TestBackend.signIn("13900014001", "pw14001");
		publishLog("周一日志", LOG_TEXT);
		publishLog("周二日志", LOG_TEXT);
		backend.Profile.addEmployee("13900014001", "13900014002", "李四", "4");
		TestBackend.signIn("13900014002", "pw14002");
	}

	@Test
	public void colleagueSeesTheAuthorsLogsNewestFirst() throws Exception {
		final ListView list = logs(author.getUserid());
		waitFor(() -> rows(list) == 2);
		assertEquals("周二日志", text(row(list, 0), R.id.title));
		// No one has commented yet, so the comment count shows 0.
		assertEquals("留言：0", text(row(list, 0), R.id.detail));
		// The subtitle ends in the publish time; only its leading "20" of the year is checked.
		assertTrue(text(row(list, 1), R.id.subtitle).startsWith("最后发布时间:20"));
	}

	@Test
	public void deletingHidesTheLogOnlyForTheColleague() throws Exception {
		final ListView list = logs(author.getUserid());
		waitFor(() -> rows(list) == 2);
		// Row 0 is the newest log, "周二日志".
		row(list, 0).findViewById(R.id.container).performLongClick();
		clickText(dialog(), "删除");

		waitFor(() -> rows(list) == 1);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// The colleague's query for the author's logs now returns one.
		assertEquals(1, list("https://api.worknotes.example/findSelfWoeknotesList", "userid", author.getUserid()).length());
		logIn("13900014001", "pw14001");
		// Queried as the author, both logs are still there.
		assertEquals(2, list("https://api.worknotes.example/findSelfWoeknotesList", "userid", author.getUserid()).length());
	}

	private static ListView logs(String userid) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityColleagueWorkList.class);
		// The userid extra chooses whose logs are listed.
		intent.putExtra("userid", userid);
		ActivityColleagueWorkList activity = Robolectric.buildActivity(ActivityColleagueWorkList.class, intent).setup().get();
		return fragment(activity, WorkListFragment.class).listView.getRefreshableView();
	}
}
