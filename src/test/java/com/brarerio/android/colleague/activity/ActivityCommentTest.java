/*
 * Tests the comments screen for a share. One comment is posted by request before a second account
 * opens the screen, and then a second comment is typed and sent. The list holds two section titles
 * before the comments, so the new comment sits at position 2 above the older one. The input is
 * cleared after sending.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.NewsFixture.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news comments screen: lists the comments and posts one. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCommentTest {

	@Test
	public void postedCommentComesFirstInTheList() throws Exception {
		TestBackend.start();
		JSONObject share = publishShare("13900020031", "公告");
		// This comment is posted before switching accounts, so it is already listed when the
		// screen opens.
		request("http://api.workmate.example/addComment", "newid", share.getString("newid"), "comment", "第一条");
		signIn("13900020032");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityComment.class);
		intent.putExtra("newid", share.getString("newid"));
		// "flid" is passed as an empty string.
		intent.putExtra("flid", "");
		final ActivityComment screen = Robolectric.buildActivity(ActivityComment.class, intent).setup().get();
		waitFor(() -> adapter(screen).getCount() == 3); // two section titles and the comment

		((EditText) screen.findViewById(R.id.input_edittext)).setText("第二条");
		screen.findViewById(R.id.send_btn).performClick();
		// Sending adds exactly one row, while the two titles stay at positions 0 and 1.
		waitFor(() -> adapter(screen).getCount() == 4);
		assertEquals("第二条", text(adapter(screen).getView(2, null, null), R.id.reply_textview));
		assertEquals("第一条", text(adapter(screen).getView(3, null, null), R.id.reply_textview));
		// The input is expected to be empty once the comment is posted.
		assertEquals("", ((EditText) screen.findViewById(R.id.input_edittext)).getText().toString());
	}

	private static ListAdapter adapter(ActivityComment screen) {
		ListAdapter adapter = ((PullToRefreshListView) screen.findViewById(R.id.comments_listview))
				.getRefreshableView().getAdapter();
		// The adapter is unwrapped from any HeaderViewListAdapter so positions count only the
		// titles and comments.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
