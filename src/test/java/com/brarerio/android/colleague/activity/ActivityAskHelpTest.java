/*
 * Tests the Q&A screen ActivityAskHelp against the backend. Questions and answers are first seeded
 * through ColleagueApi as the signed-in user. Then the activity is built and the test polls until
 * a list adapter holds the expected number of rows. Rows are read by building fresh item views and
 * skipping header views. waitFor pumps the main looper until a condition holds or 10 seconds pass,
 * because the lists fill from asynchronous replies.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.loopj.android.http.RequestParams;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** The Q&A home: all questions with their answer counts, my questions, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAskHelpTest {

	@Before
	public void setUp() throws Exception {
		// Resets the backend for each test, so the question lists start empty.
		TestBackend.start();
	}

	@Test
	public void allQuestionsTabListsTheCompanysQuestionsWithAnswerCounts() throws Exception {
		// Each signIn registers a new company, so this first question belongs to another company
		// and must not be counted below.
		TestBackend.signIn("13900050001", "pw0001");
		ask("别的公司的问题");
		TestBackend.signIn("13900050002", "pw0002");
		ask("年假怎么请？");
		// The two answers posted to this pid are what give the expected answer count of "2".
		String pid = ask("报销找谁？");
		answer(pid, "找财务");
		answer(pid, "找行政");

		ActivityAskHelp activity = Robolectric.buildActivity(ActivityAskHelp.class).setup().get();
		final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.askhelp_listview)).getRefreshableView();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return count(list) == 2;
			}
		});
		// The question posted last is expected in row 0, so the list is checked newest first.
		assertEquals("报销找谁？", text(list, 0, R.id.text_topic_group_title));
		assertEquals("2", text(list, 0, R.id.text_question_answer_num));
		assertEquals("年假怎么请？", text(list, 1, R.id.text_topic_group_title));
	}

	@Test
	public void myQuestionsTabListsOnlyMineAndOpensOne() throws Exception {
		TestBackend.signIn("13900050003", "pw0003");
		ask("我的问题");
		ActivityAskHelp activity = Robolectric.buildActivity(ActivityAskHelp.class).setup().get();
		// lv_askhelp2 is the list the test uses for the user's own questions, unlike
		// askhelp_listview for all of them.
		final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_askhelp2)).getRefreshableView();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return count(list) == 1;
			}
		});
		assertEquals("我的问题", text(list, 0, R.id.iah_tv_title));
		// The click passes the adapter position after the headers, using the same value as
		// position and id. A started intent for ActivityAskHelpDetail carrying the title is the
		// expected result.
		int row = list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ActivityAskHelpDetail.class.getName(), next.getComponent().getClassName());
		assertEquals("我的问题", next.getStringExtra("title"));
	}

	@Test
	public void longPressDeletesAQuestionAfterConfirming() throws Exception {
		TestBackend.signIn("13900050004", "pw0004");
		String kept = ask("留下的问题");
		answer(kept, "一");
		answer(kept, "二");
		ask("要删的问题");
		ActivityAskHelp activity = Robolectric.buildActivity(ActivityAskHelp.class).setup().get();
		final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.askhelp_listview)).getRefreshableView();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return count(list) == 2;
			}
		});
		// Row 0 holds the newest question, the one to delete. A long press on its container is
		// expected to open a confirmation dialog.
		row(list, 0).findViewById(R.id.layout_container).performLongClick(); // the newest
		// Confirms by clicking the dialog view whose text is "确定".
		click(ShadowDialog.getLatestDialog(), "确定");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return count(list) == 1;
			}
		});
		assertEquals("留下的问题", text(list, 0, R.id.text_topic_group_title));
		assertEquals("2", text(list, 0, R.id.text_question_answer_num)); // its own count, not the deleted one's
	}

	/** Posts a question as the signed-in user through the app's API; returns its pid. */
	static String ask(String title) throws Exception {
		// Posts the question, then looks up its pid. The pid is read from the first entry of
		// "data" on page 1 of the user's questions, so this relies on the question just posted
		// being listed first.
		RequestParams params = new RequestParams();
		params.add("problemtitle", title);
		params.add("context", "");
		params.add("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		TestBackend.Answer posted = new TestBackend.Answer();
		ColleagueApi.getInstance().addNewProblem(params, posted);
		assertTrue(TestBackend.await(posted).success != null);
		RequestParams search = new RequestParams();
		search.add("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		search.add("pageNo", "1");
		TestBackend.Answer mine = new TestBackend.Answer();
		ColleagueApi.getInstance().searchMyProblem(search, mine);
		return ((org.json.JSONObject) TestBackend.await(mine).success).getJSONArray("data")
				.getJSONObject(0).getString("pid");
	}

	/**
	 * Posts text as an answer under problemId for the signed-in user and asserts that the reply
	 * was a success.
	 */
	static void answer(String problemId, String text) {
		RequestParams params = new RequestParams();
		params.add("problemid", problemId);
		params.add("context", text);
		params.add("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		TestBackend.Answer sent = new TestBackend.Answer();
		ColleagueApi.getInstance().addProblemReason(params, sent);
		assertTrue(TestBackend.await(sent).success != null);
	}

	private static int count(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// A list with no adapter counts 0 rows. Otherwise header and footer views are subtracted,
		// so an adapter with 4 entries, 1 header and 1 footer counts 2 rows.
		return adapter == null ? 0 : adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static View row(ListView list, int index) {
		// Builds a new view for the row, with no view to reuse, shifted past the header views so
		// that index 0 is the first data row.
		return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
	}

	private static String text(ListView list, int index, int id) {
		return ((TextView) row(list, index).findViewById(id)).getText().toString();
	}

	private static void click(Dialog dialog, String label) {
		// Fails the test if no view with that text in the dialog accepted the click.
		assertTrue(clickIn(dialog.getWindow().getDecorView(), label));
	}

	/**
	 * Searches depth first. A TextView (buttons included) whose text equals label is clicked, and
	 * its performClick result decides the match. If that result is false, the search goes on with
	 * the next sibling.
	 */
	private static boolean clickIn(View view, String label) {
		if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
			return view.performClick();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (clickIn(((ViewGroup) view).getChildAt(i), label)) {
					return true;
				}
			}
		}
		return false;
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		// The condition is checked first, so an already-true condition returns at once. Each retry
		// idles the main looper to run posted callbacks, then sleeps 5 ms so network threads can
		// answer.
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}
}
