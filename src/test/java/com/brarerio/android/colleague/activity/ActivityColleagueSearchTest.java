/*
 * Exercises the colleague search screen through its first fragment, reading the fragment's
 * hot-word layout, input, result adapter and page items directly. open() builds the activity and
 * waits for hot words. type() fills the input and fires the search editor action. The tests check
 * the hot words for a company with colleagues, and a typed search's row and the hot word it adds.
 * They also check that the random pick fills a row and that a search with no match shows the empty
 * view.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.SpaceFixture.text;
import static com.brarerio.android.colleague.activity.SpaceFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Searching colleagues: hot words, a typed search, a random pick. */
@RunWith(RobolectricTestRunner.class)
public class ActivityColleagueSearchTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	/** The search screen once its hot words are shown. */
	static HotSearchFragment open() throws Exception {
		ActivityColleagueSearch activity = Robolectric.buildActivity(ActivityColleagueSearch.class).setup().get();
		// The search fragment is taken as the first registered fragment, so the cast depends on it
		// staying first.
		final HotSearchFragment search = (HotSearchFragment) activity.getSupportFragmentManager().getFragments().get(0);
		// Hot words load asynchronously. Callers get a fragment whose layout already holds at
		// least one tag.
		waitFor(() -> search.hotWordsLayout.getChildCount() > 0);
		return search;
	}

	static String tag(HotSearchFragment search, int index) {
		return ((TextView) search.hotWordsLayout.getChildAt(index)).getText().toString();
	}

	static void type(HotSearchFragment search, String text) {
		search.searchInput.setText(text);
		// The search is started by the editor action, as the keyboard's search key would start it,
		// not by setting the text.
		search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void typedSearchFindsAColleagueAndBecomesAHotWord() throws Exception {
		SpaceFixture.owner("13900030091");
		SpaceFixture.colleague("13900030091", "13900030092", "李四");
		SpaceFixture.colleague("13900030091", "13900030093", "王五");
		final HotSearchFragment search = open();
		// Three tags are expected: the random pick, the company, and the newest colleague.
		assertEquals(3, search.hotWordsLayout.getChildCount());
		assertEquals("随机搜同事", tag(search, 0));
		assertEquals("同事科技有限公司", tag(search, 1));
		assertEquals("李", tag(search, 2)); // the newest colleague, shortened

		type(search, "李四");
		waitFor(() -> search.pageItems.size() == 1);
		View row = search.resultAdapter.getView(0, null, search.resultList);
		assertEquals("李四/", text(row, R.id.name_text));
		// The row shows only the first ten characters of the backend's current time after the
		// label.
		assertEquals("最后登录：" + BackendServer.now().substring(0, 10), text(row, R.id.text_lastglance));

		// A freshly opened screen has one more tag, because the typed search was recorded.
		assertEquals(4, open().hotWordsLayout.getChildCount());
	}

	@Test
	public void randomPickShowsOtherColleaguesAndNoMatchShowsTheEmptyView() throws Exception {
		SpaceFixture.owner("13900030094");
		SpaceFixture.colleague("13900030094", "13900030095", "李四");
		final HotSearchFragment search = open();
		// Tag 0 is the random pick, and clicking it fills a single result row.
		search.hotWordsLayout.getChildAt(0).performClick();
		waitFor(() -> search.pageItems.size() == 1);
		View row = search.resultAdapter.getView(0, null, search.resultList);
		assertEquals("张三/", text(row, R.id.name_text));

		type(search, "赵六");
		// With no match the empty view becomes visible and the result list is hidden.
		waitFor(() -> search.emptyView.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, search.resultList.getVisibility());
	}
}
