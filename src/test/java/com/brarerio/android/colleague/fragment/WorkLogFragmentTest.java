/*
 * Checks the work-log card on the second page of one's own ActivityColleagueSpace. Before each
 * test one account registers and stays signed in, and card() opens the space without a userid
 * extra. Both tests poll the card's total until it shows the expected number of logs. They then
 * check the card's text and the screen its taps start.
 */
package com.brarerio.android.colleague.fragment;

import static com.brarerio.android.colleague.fragment.FeedFixture.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.ActivityColleagueWorkList;
import com.brarerio.android.colleague.activity.ActivityJBCreateShare;
import com.brarerio.android.colleague.model.ColleagueUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The work-log card of one's space (its second page). */
@RunWith(RobolectricTestRunner.class)
public class WorkLogFragmentTest {

	ColleagueUser me;

	@Before
	public void signIn() throws Exception {
		TestBackend.start();
		me = TestBackend.signIn("13900015001", "pw15001");
	}

	@Test
	public void ownerWithoutLogsIsOfferedToWriteOne() throws Exception {
		WorkLogFragment card = card();
		final View view = card.getView();
		// A total of 0 means the load has answered.
		waitFor(() -> "日志累计：0".equals(text(view, R.id.tv_sum)));
		assertEquals("暂未发布工作日志。", text(view, R.id.tv_content_work));
		view.findViewById(R.id.img_create).performClick();
		Intent next = shadowOf(card.getActivity()).getNextStartedActivity();
		assertEquals(ActivityJBCreateShare.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("type", 0));
	}

	@Test
	public void cardShowsTheLatestLogAndOpensTheList() throws Exception {
		publishLog("周一日志", "第一天" + LOG_TEXT);
		publishLog("周二日志", "第二天" + LOG_TEXT);
		WorkLogFragment card = card();
		final View view = card.getView();
		// Two logs make the total 2; the card then holds the newer one, "周二日志".
		waitFor(() -> "日志累计：2".equals(text(view, R.id.tv_sum)));
		assertEquals("周二日志", text(view, R.id.tv_content_work));
		assertEquals("第二天" + LOG_TEXT, text(view, R.id.tv_title2));
		assertEquals("赞：0", text(view, R.id.tv_log_praisecnt));
		view.findViewById(R.id.layout_work_log).performClick();
		Intent next = shadowOf(card.getActivity()).getNextStartedActivity();
		assertEquals(ActivityColleagueWorkList.class.getName(), next.getComponent().getClassName());
		// The log list is opened for the signed-in user's own userid.
		assertEquals(me.getUserid(), next.getStringExtra("userid"));
	}

	/** Opens one's own space; its work-log card. */
	private static WorkLogFragment card() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityColleagueSpace.class);
		// No userid extra, so the space and its card belong to the signed-in user.
		return fragment(Robolectric.buildActivity(ActivityColleagueSpace.class, intent).setup().get(), WorkLogFragment.class);
	}
}
