/*
 * Checks question search against the test backend. Three questions are posted and one of them is
 * answered. Typing into the search box then fills the pull-to-refresh list, whose entries start at
 * position 1 after a header. The test reads the matches in newest-first order with their answer
 * counts, opens one match's detail, and checks that a new search replaces the list or shows the
 * empty view.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching questions by a word of their title. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySearchAskTest {

	@Test
	public void findsQuestionsByTitleWithAnswerCountsAndOpensOne() throws Exception {
		TestBackend.start();
		TestBackend.signIn("13900050501", "pw0501");
		ActivityAskHelpTest.ask("年假怎么请？");
		// The second question's id is kept both to answer it and to compare with the problemId
		// extra when it is opened.
		String pid = ActivityAskHelpTest.ask("报销找谁？");
		ActivityAskHelpTest.answer(pid, "找财务");
		ActivityAskHelpTest.ask("报销多久到账？");

		final ActivitySearchAsk activity = Robolectric.buildActivity(ActivitySearchAsk.class).setup().get();
		((EditText) activity.findViewById(R.id.search_input)).setText("报销");
		final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.list_map_sepage)).getRefreshableView();
		// Wait up to 10 s for at least 3 entries, a header plus two matches. Idling runs posted
		// callbacks and the short sleep lets backend threads progress. A timeout ends the loop
		// without failing; the assertions below catch it.
		long end = System.currentTimeMillis() + 10000;
		while ((list.getAdapter() == null || list.getAdapter().getCount() < 3) && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		// With header views subtracted, 2 questions contain "报销", and "年假怎么请？" is excluded.
		assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
		assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
		// Position 0 is the header, so the matches are at 1 and 2, the question posted last coming
		// first.
		View first = list.getAdapter().getView(1, null, list);
		View second = list.getAdapter().getView(2, null, list);
		assertEquals("报销多久到账？", ((TextView) first.findViewById(R.id.text_topic_group_title)).getText().toString());
		assertEquals("报销找谁？", ((TextView) second.findViewById(R.id.text_topic_group_title)).getText().toString());
		// The count "1" comes from the single answer given to this question above.
		assertEquals("1", ((TextView) second.findViewById(R.id.text_question_answer_num)).getText().toString());

		second.findViewById(R.id.layout_container).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ActivityAskHelpDetail.class.getName(), next.getComponent().getClassName());
		assertEquals(pid, next.getStringExtra("problemId"));
		assertTrue(next.getStringExtra("title").contains("报销"));

		// a new search shows only its own matches, and the empty view when there are none
		((EditText) activity.findViewById(R.id.search_input)).setText("年假");
		// A count of 2 is the header plus the one question containing "年假".
		SpaceFixture.waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("年假怎么请？", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.text_topic_group_title)).getText().toString());
		((EditText) activity.findViewById(R.id.search_input)).setText("食堂");
		// No question contains "食堂", so the empty view becomes visible.
		SpaceFixture.waitFor(() -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
	}
}
