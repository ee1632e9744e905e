/*
 * Tests the person page and the evaluation screen against the test backend, opening each activity
 * with the extras the resume and search screens pass. leaderAndStaff signs in a leader, raises the
 * leader's level with updateMe and adds an employee. It fills the leader and staffId fields that
 * evaluate, submit and myEvaluation read, so it must run first in the evaluation tests.
 * Evaluations are written through ActivityEvaluate and read back either from the person page's
 * list or from the backend directly. The backend entry carries the userid, pid and content that
 * update mode needs.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.ActivityEditBaseInfoTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.Eva;
import com.brarerio.android.colleague.model.Record;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Profile;

/** A colleague's HR page (dates, payroll changes, leader evaluations) and writing evaluations. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPersonTest {

	/**
	 * The signed-in leader, whose auth id goes with every profile update and evaluation.
	 */
	ColleagueUser leader;
	/**
	 * Userid of the employee being evaluated; the rules test reassigns it to a second employee.
	 */
	String staffId;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	/** A leader of level M8 (signed in) and a P3 employee of the same department. */
	void leaderAndStaff(String leaderPhone, String staffPhone) {
		leader = TestBackend.signIn(leaderPhone, "secret");
		updateMe("positionlevel", "M8");
		staffId = Profile.addEmployee(leaderPhone, staffPhone, "李四", "P3");
	}

	/**
	 * Sends the leader's own profile fields as name, value pairs. The array must have an even
	 * length; otherwise pairs[i + 1] throws ArrayIndexOutOfBoundsException.
	 */
	void updateMe(String... pairs) {
		RequestParams params = new RequestParams();
		params.add("authId", leader.getAuthId());
		for (int i = 0; i < pairs.length; i += 2) {
			params.add(pairs[i], pairs[i + 1]);
		}
		TestBackend.send("http://api.workmate.example/updateUserAllInfo", params);
	}

	/** ActivityPerson as the resume screen opens it. */
	static ActivityPerson person(String userid, String level) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPerson.class);
		intent.putExtra("userid", userid);
		intent.putExtra("position", level);
		intent.putExtra("departmentname", "同事科技有限公司");
		return Robolectric.buildActivity(ActivityPerson.class, intent).setup().get();
	}

	static ListAdapter items(ListAdapter adapter) {
		// Lists with header views wrap their adapter; unwrapping makes index 0 the first real item
		// rather than a header.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/** The evaluations the person page lists after its evaluate row is clicked. */
	static ListAdapter evaluations(String userid) throws Exception {
		final ActivityPerson page = person(userid, "P3");
		// Clicking this row loads the evaluations; the list counts as ready only once it is
		// visible and has an adapter.
		page.findViewById(R.id.rl_information_edit_error).performClick();
		waitFor(() -> page.evaluationList.getVisibility() == View.VISIBLE && page.evaluationList.getAdapter() != null);
		return items(page.evaluationList.getAdapter());
	}

	/** ActivityEvaluate as the search results open it: add mode, or update mode with my evaluation. */
	ActivityEvaluate evaluate(JSONObject mine) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityEvaluate.class);
		intent.putExtra("touserid", staffId);
		intent.putExtra("authId", leader.getAuthId());
		// With no own evaluation the screen opens in add mode. Otherwise update is set and the
		// existing pid, userid and content are passed, so the screen edits that entry.
		if (mine != null) {
			intent.putExtra("update", true);
			intent.putExtra("userid", mine.getString("userid"));
			intent.putExtra("pid", mine.getString("pid"));
			intent.putExtra("content", mine.getString("content"));
		}
		return Robolectric.buildActivity(ActivityEvaluate.class, intent).setup().get();
	}

	ActivityEvaluate submit(JSONObject mine, String typed) throws Exception {
		ActivityEvaluate activity = evaluate(mine);
		((EditText) activity.findViewById(R.id.et_leader_evaluation)).setText(typed);
		activity.findViewById(R.id.submit).performClick();
		return activity;
	}

	/** The evaluation list request SearchResultAdapter makes; my entry. */
	JSONObject myEvaluation() throws Exception {
		RequestParams params = new RequestParams();
		params.add("authId", leader.getAuthId());
		params.add("userid", staffId);
		params.add("message", "message");
		// Requests the same list the search results use and takes entry 0. Each test writes one
		// evaluation of the employee before calling this, so that entry is the leader's own.
		JSONArray list = ((JSONObject) TestBackend.send("https://api.workmates.example/findLeaderevaluateList", params).success)
				.getJSONArray("data");
		return list.getJSONObject(0);
	}

	@Test
	public void datesAndPayrollChangesAreShown() throws Exception {
		leader = TestBackend.signIn("13900040301", "secret");
		// The update sets the dates, the HR name and both payroll values, and the page counts this
		// as one change.
		updateMe("entrydate", "2015-03-01", "positivedate", "2015-06-01", "hrname", "王五", "trypayroll", "5000",
				"formalpayroll", "6000");
		final ActivityPerson first = person(leader.getUserid(), "");
		waitFor(() -> "1次".equals(((TextView) first.findViewById(R.id.tv_information_count)).getText().toString()));
		assertEquals("2015-03-01", ((TextView) first.findViewById(R.id.tv_information_arrived)).getText().toString());
		assertEquals("王五", ((TextView) first.findViewById(R.id.tv_information_hr)).getText().toString());

		// Raising the formal payroll adds a second record. It is item 1 of the unwrapped list,
		// with 6000 as the old value and 7000 as the new one.
		updateMe("formalpayroll", "7000");
		final ActivityPerson second = person(leader.getUserid(), "");
		waitFor(() -> "2次".equals(((TextView) second.findViewById(R.id.tv_information_count)).getText().toString()));
		Record latest = (Record) items(second.recordList.getAdapter()).getItem(1);
		assertEquals("6000", latest.getOlddata());
		assertEquals("7000", latest.getNewdata());
	}

	@Test
	public void evaluationWrittenIsListedOnThePersonPage() throws Exception {
		leaderAndStaff("13900040302", "13900040303");
		final ActivityEvaluate activity = submit(null, "工作认真");
		// The screen finishes itself after a successful save, so waiting for isFinishing waits for
		// the server's answer.
		waitFor(activity::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

		ListAdapter listed = evaluations(staffId);
		assertEquals(1, listed.getCount());
		assertEquals("工作认真", ((Eva) listed.getItem(0)).getContent());
	}

	@Test
	public void ownEvaluationIsUpdated() throws Exception {
		leaderAndStaff("13900040304", "13900040305");
		waitFor(submit(null, "工作认真")::isFinishing);
		// myEvaluation supplies the entry just written, which opens the screen in update mode.
		final ActivityEvaluate activity = submit(myEvaluation(), "工作认真，乐于助人");
		waitFor(activity::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("工作认真，乐于助人", ((Eva) evaluations(staffId).getItem(0)).getContent());
	}

	@Test
	public void ownEvaluationIsDeleted() throws Exception {
		leaderAndStaff("13900040306", "13900040307");
		waitFor(submit(null, "工作认真")::isFinishing);
		final ActivityEvaluate activity = evaluate(myEvaluation());
		activity.findViewById(R.id.rl_delete_leader_evaluation).performClick();
		// Confirms the delete dialog. Afterwards the person page shows the no-evaluation dialog
		// instead of a list.
		ActivityResumeTest.answerDialog(null, "确认删除");
		waitFor(activity::isFinishing);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

		final ActivityPerson page = person(staffId, "P3");
		page.findViewById(R.id.rl_information_edit_error).performClick();
		waitFor(() -> ActivityResumeTest.dialogShows("暂无评价"));
	}

	@Test
	public void evaluationsThatBreakTheRulesAreNotSaved() throws Exception {
		leaderAndStaff("13900040308", "13900040309");
		// An empty text is refused with a toast, and the screen stays open.
		ActivityEvaluate empty = submit(null, "");
		assertEquals("你还未输入评价内容", ShadowToast.getTextOfLatestToast());
		assertFalse(empty.isFinishing());

		waitFor(submit(null, "工作认真")::isFinishing);
		// A second evaluation of the same employee by the same leader is refused by the server.
		final ActivityEvaluate twice = submit(null, "再评一次");
		waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(twice.isFinishing());

		// a leader whose level is not above the colleague's
		updateMe("positionlevel", "P2");
		// The leader drops to P2 and a new P3 employee is added, so the leader is no longer above
		// the colleague and the save fails. The toast is reset first so the earlier failure toast
		// cannot satisfy the wait.
		staffId = Profile.addEmployee("13900040308", "13900040310", "王五", "P3");
		ShadowToast.reset();
		final ActivityEvaluate lower = submit(null, "工作认真");
		waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(lower.isFinishing());
	}

	@Test
	public void aLevel8ViewerOfTheSameDepartmentSeesTheLevelPanel() throws Exception {
		leaderAndStaff("13900040311", "13900040312");
		// With the leader at M8 in the same department, the role id changed and the leader logged
		// in through SpaceFixture, the person page shows the level panel.
		updateMe("roleid", "99");
		SpaceFixture.logIn("13900040311");
		ActivityPerson page = person(staffId, "P3");
		assertEquals(View.VISIBLE, page.findViewById(R.id.rl_information_level).getVisibility());
	}
}
