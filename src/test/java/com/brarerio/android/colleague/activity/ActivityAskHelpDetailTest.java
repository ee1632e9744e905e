/*
 * Drives the question-detail screen against TestBackend. Each test signs in, then creates a
 * question and its answers through ActivityAskHelpTest's helpers. It opens ActivityAskHelpDetail
 * on that question, acts on the list rows, and checks both the rows on screen and what
 * searchProblemAndReason reports. Replies arrive asynchronously, so each check that follows an
 * action goes through waitFor, which runs the main looper until the condition holds. The call
 * helper hits endpoints directly as the signed-in user. This lets a test change server state
 * behind the screen's back, or probe refusals the screen never triggers.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** One question with its answers: praising an answer, deleting one, and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAskHelpDetailTest {

	@Before
	public void setUp() throws Exception {
		// Runs before each test; each test then signs in with its own phone number, so each works
		// with its own account.
		TestBackend.start();
	}

	@Test
	public void showsTheAnswersAndPraisesOneThenTakesThePraiseBack() throws Exception {
		TestBackend.signIn("13900050401", "pw0401");
		String pid = ActivityAskHelpTest.ask("报销找谁？");
		ActivityAskHelpTest.answer(pid, "找财务");
		ActivityAskHelpTest.answer(pid, "找行政");
		ActivityAskHelpDetail activity = open(pid, "报销找谁？");
		final ListView list = list(activity);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The list has no adapter until the answers load, so count reports 0 and polling
				// goes on until both rows are bound.
				return count(list) == 2;
			}
		});
		assertEquals("报销找谁？", ((TextView) activity.findViewById(R.id.question_title_tv)).getText().toString());
		assertEquals("找财务", text(list, 0, R.id.tv_content));
		assertEquals("张三", text(list, 0, R.id.tv_name));
		// tv_address shows the answer's praise count in this row, "0" before any praise.
		assertEquals("0", text(list, 0, R.id.tv_address));

		// Tapping ll_right on the first row praises that answer; row() builds a new view on each
		// call, so the click and later reads use the adapter's current data.
		row(list, 0).findViewById(R.id.ll_right).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "1".equals(text(list, 0, R.id.tv_address));
			}
		});
		// Index 0 of the server's data is the question itself, so the first answer row matches
		// index 1.
		JSONObject answer = detail(pid).getJSONObject(1);
		assertEquals(1, answer.getInt("praisecnt"));
		assertEquals("01", answer.getString("counttype"));

		// A second tap on the same row takes the praise back, and the count returns to 0 both on
		// screen and on the server.
		row(list, 0).findViewById(R.id.ll_right).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "0".equals(text(list, 0, R.id.tv_address));
			}
		});
		assertEquals(0, detail(pid).getJSONObject(1).getInt("praisecnt"));
	}

	@Test
	public void aQuestionWithoutAnswersSaysSoAndTheNoteGoesOnceAnswered() throws Exception {
		TestBackend.signIn("13900050405", "pw0405");
		String pid = ActivityAskHelpTest.ask("会议室怎么订？");
		ActivityAskHelpDetail activity = open(pid, "会议室怎么订？");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The loading dialog closing marks the end of the load, since with no answers
				// there is no row count to wait on.
				return !ShadowDialog.getLatestDialog().isShowing(); // loaded
			}
		});
		TextView empty = (TextView) activity.findViewById(R.id.empty_list_tv);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals("暂无回答", empty.getText().toString());

		ActivityAskHelpTest.answer(pid, "在系统里订");
		// The screen is opened anew after the answer is added, so the empty note is checked on a
		// fresh load.
		activity = open(pid, "会议室怎么订？");
		final ListView list = list(activity);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return count(list) == 1;
			}
		});
		assertEquals(View.GONE, activity.findViewById(R.id.empty_list_tv).getVisibility());
	}

	@Test
	public void longPressDeletesAnAnswerAfterConfirming() throws Exception {
		TestBackend.signIn("13900050402", "pw0402");
		String pid = ActivityAskHelpTest.ask("年假怎么请？");
		ActivityAskHelpTest.answer(pid, "找人事");
		ActivityAskHelpTest.answer(pid, "在系统里请");
		ActivityAskHelpDetail activity = open(pid, "年假怎么请？");
		final ListView list = list(activity);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return count(list) == 2;
			}
		});
		// A long press on ll_left asks for confirmation, and clickOk presses 确定 in that dialog
		// before the delete goes out.
		row(list, 0).findViewById(R.id.ll_left).performLongClick();
		clickOk();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return count(list) == 1;
			}
		});
		assertEquals("在系统里请", text(list, 0, R.id.tv_content));
		assertEquals(2, detail(pid).length()); // the question and the answer left
	}

	@Test
	public void serverRefusesGoneItemsDoublePraiseAndOtherCompanies() throws Exception {
		TestBackend.signIn("13900050403", "pw0403");
		String pid = ActivityAskHelpTest.ask("打印机在哪？");
		ActivityAskHelpTest.answer(pid, "三楼");
		ActivityAskHelpTest.answer(pid, "二楼");
		ActivityAskHelpDetail activity = open(pid, "打印机在哪？");
		final ListView list = list(activity);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return count(list) == 2;
			}
		});
		String answerPid = detail(pid).getJSONObject(1).getString("pid");
		// The answer is deleted on the server first, so the screen's own delete of that row meets
		// an item already gone and shows the server's message.
		assertTrue(call("delProblemByPid", answerPid).success != null); // deleted elsewhere meanwhile
		row(list, 0).findViewById(R.id.ll_left).performLongClick();
		clickOk();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "该内容已被删除".equals(ShadowToast.getTextOfLatestToast());
			}
		});

		String other = detail(pid).getJSONObject(1).getString("pid");
		assertTrue(call("addProblemPraisecnt", other).success != null);
		// Praising twice in a row, or taking back a praise not given, is refused with a message
		// that comes back as failure instead of success.
		assertEquals("您已经赞过了", call("addProblemPraisecnt", other).failure);
		assertTrue(call("delProblemPraisecnt", other).success != null);
		assertEquals("您还没有赞过", call("delProblemPraisecnt", other).failure);

		// Signed in as a user of another company, the question reads and deletes as if deleted,
		// and opening the screen ends in the app's network error toast.
		TestBackend.signIn("13900050404", "pw0404"); // another company
		assertEquals("该问题已被删除", call("searchProblemAndReason", pid).failure);
		assertEquals("该内容已被删除", call("delProblemByPid", pid).failure);
		open(pid, "打印机在哪？");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return MyApplication.networkErrorMessage.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	private static ActivityAskHelpDetail open(String pid, String title) {
		// Builds the launch intent the screen reads (problemId, title, content, time, userid) and
		// runs setup(), which takes the activity through to resumed.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAskHelpDetail.class);
		intent.putExtra("problemId", pid);
		intent.putExtra("title", title);
		intent.putExtra("content", "");
		intent.putExtra("time", "2024-05-01 09:00:00");
		intent.putExtra("userid", CurrentUserHolder.getInstance().getCurrentUser().getUserid());
		return Robolectric.buildActivity(ActivityAskHelpDetail.class, intent).setup().get();
	}

	/** The question and its answers as the server now has them. */
	static JSONArray detail(String pid) throws Exception {
		return ((JSONObject) call("searchProblemAndReason", pid).success).getJSONArray("data");
	}

	/** endpoint with pid (and problemid) as the signed-in user. */
	private static TestBackend.Answer call(String endpoint, String pid) {
		RequestParams params = new RequestParams();
		params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		params.put("pid", pid);
		// The id is sent under both pid and problemid, and the endpoint name forms the URL's last
		// path segment.
		params.put("problemid", pid);
		return TestBackend.send("http://x/" + endpoint, params);
	}

	private static ListView list(ActivityAskHelpDetail activity) {
		return ((PullToRefreshListView) activity.findViewById(R.id.ask_help_detail_refresh_list_plv)).getRefreshableView();
	}

	private static int count(ListView list) {
		// Subtracts the header views so only answers are counted; the result is 0 while no adapter
		// is set.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
	}

	private static View row(ListView list, int index) {
		// A null convertView forces a new row view each time, and the index is shifted past the
		// header views.
		return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
	}

	private static String text(ListView list, int index, int id) {
		return ((TextView) row(list, index).findViewById(id)).getText().toString();
	}

	private static void clickOk() {
		ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// Fails the test when no view labelled 确定 in the latest dialog was clicked.
		assertTrue(clickIn(root, "确定"));
	}

	private static boolean clickIn(View view, String label) {
		if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
			// The performClick result is returned as it is, so a match without a click listener
			// counts as not clicked and the search moves on to the remaining siblings.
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
		// Gives up after 10 seconds with "timed out"; a condition that is already true returns at
		// once without running the looper.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Runs queued main-thread work, such as handling a reply, then sleeps briefly so
			// background request threads can progress.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}
}
