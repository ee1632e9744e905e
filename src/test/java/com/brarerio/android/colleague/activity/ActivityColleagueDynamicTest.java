/*
 * Runs the dynamics screen against the test backend. One account publishes a share. A second
 * account comments on it and praises it. Then the author logs back in and opens the screen. The
 * test checks the two rows, and where clicks on a row's header and on its count lead. It then
 * checks that clicking the list's last view reloads the list with a newer comment. Three helpers
 * unwrap the pull-to-refresh list's adapter and read a row's text, and every check goes through
 * them.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.NewsFixture.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dynamics (互动消息): what colleagues did on my share, and where a row leads. */
@RunWith(RobolectricTestRunner.class)
public class ActivityColleagueDynamicTest {

	@Test
	public void commentAndPraiseOnMyShareAreShownAndLeadOn() throws Exception {
		TestBackend.start();
		JSONObject share = publishShare("13900020041", "季度总结");
		String newid = share.getString("newid");
		// The comment and praise are sent as this second account, so they count as a colleague's
		// actions on the author's share. Its auth id is kept for the later comment request.
		signIn("13900020042");
		String colleague = AppPrefs.getAuthId();
		request("http://api.workmate.example/addComment", "newid", newid, "flid", "", "touserid", "", "comment",
				"辛苦了", "commenttype", "00");
		request("http://api.workmate.example/addNewPraisecnt", "newid", newid, "type", "01", "sfrm", "01",
				"praisecnttype", "00", "touserid", share.getString("userid"));
		// The screen is built only after switching back to the author, so it lists what was done
		// on the author's share.
		logIn("13900020041");

		final ActivityColleagueDynamic screen = Robolectric.buildActivity(ActivityColleagueDynamic.class).setup().get();
		// Rows load asynchronously. The praise is expected at position 0 and the comment at
		// position 1.
		waitFor(() -> adapter(screen).getCount() == 2);
		assertEquals("赞了你", text(row(screen, 0), R.id.textview_self_action));
		View comment = row(screen, 1);
		assertEquals("评论了你：辛苦了", text(comment, R.id.text_self_like));

		comment.findViewById(R.id.layout_self_item_header).performClick(); // reply from the comments page
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ActivityWebComment.class.getName(), next.getComponent().getClassName());
		assertEquals(newid, next.getStringExtra("newid"));

		row(screen, 0).findViewById(R.id.text_news_count).performClick(); // the share itself
		// This start is polled for with peek, which leaves the intent queued, so it may arrive
		// after the click returns. getNextStartedActivity then takes it.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ActivityMainInfoDetailAll.class.getName(), next.getComponent().getClassName());
		assertEquals("00", next.getStringExtra("counttype")); // the owner has not praised it
		assertEquals(1, next.getIntExtra("commentcnt", 0));

		// a later comment: the history footer lists everything
		request("http://api.workmate.example/addComment", "authId", colleague, "newid", newid, "comment", "再来一条");
		// This uses the list's own adapter, headers and footers included, not the unwrapped one,
		// so count - 1 lands on the footer rather than on a data row.
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		// After the reload there are three rows, and the new comment is at position 0.
		waitFor(() -> adapter(screen).getCount() == 3);
		assertEquals("评论了你：再来一条", text(row(screen, 0), R.id.text_self_like));
	}

	private static ListAdapter adapter(ActivityColleagueDynamic screen) {
		ListAdapter adapter = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView()
				.getAdapter();
		// A list with headers or footers wraps its adapter in a HeaderViewListAdapter. Unwrapping
		// makes positions count only data rows.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	private static View row(ActivityColleagueDynamic screen, int position) {
		// Passing null for the convert view and the parent builds a fresh row from the adapter's
		// current data, whatever is laid out on screen.
		return adapter(screen).getView(position, null, null);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
