/*
 * Tests the comments page of a share. openComments publishes a share, adds the owner's comment
 * with a direct request, signs a colleague in, opens ActivityWebComment for that share and waits
 * for the list. post types into the input and sends. adapter, row and text read rows by building
 * them from the list's wrapped adapter. Likes and deletions are cross-checked with direct backend
 * requests. Rows 0 and 1 are the section titles, so row 2 holds the newest comment.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.NewsFixture.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The comments page of a share (ActivityWebComment with CommentListFragment). */
@RunWith(RobolectricTestRunner.class)
public class ActivityWebCommentTest {

	JSONObject share;
	ActivityWebComment page;

	/** The owner comments first; then a colleague opens the comments page from the detail. */
	@Before
	public void openComments() throws Exception {
		TestBackend.start();
		share = publishShare("13900020021", "周报");
		// The owner's comment is added before the colleague signs in, so it belongs to the share's
		// owner.
		request("http://api.workmate.example/addComment", "newid", share.getString("newid"), "comment", "欢迎讨论");
		signIn("13900020022");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWebComment.class);
		intent.putExtra("newid", share.getString("newid"));
		intent.putExtra("userid", share.getString("userid"));
		// The extras give the page the share's id, its owner as both userid and news_userid, and a
		// starting comment count of 1.
		intent.putExtra("type", "01");
		intent.putExtra("commentcnt", 1);
		intent.putExtra("news_userid", share.getString("userid"));
		intent.putExtra("distype", "01");
		page = Robolectric.buildActivity(ActivityWebComment.class, intent).setup().get();
		waitFor(() -> adapter().getCount() == 3); // two section titles and the comment
	}

	@Test
	public void postAndReplyAreListed() throws Exception {
		post("我来说两句");
		waitFor(() -> adapter().getCount() == 4);
		assertEquals("我来说两句", text(row(2), R.id.comment)); // newest first
		// commentcnt was passed as 1, so one post brings the page's count to 2.
		assertEquals(2, page.commentCount);

		row(3).findViewById(R.id.comment).performClick(); // reply to the owner's comment
		post("同意");
		waitFor(() -> adapter().getCount() == 5);
		assertEquals("同意", text(row(2), R.id.comment));
		// The reply row puts @, the replied-to author and a full-width colon before the quoted
		// comment.
		assertEquals("@张三：欢迎讨论", text(row(2), R.id.reply_to));
	}

	@Test
	public void praiseOfACommentCountsOnce() throws Exception {
		row(2).findViewById(R.id.like_icon).performClick();
		waitFor(() -> "1".equals(text(row(2), R.id.like_count)));
		// After one praise the like icon is disabled, so the page itself cannot praise twice.
		assertEquals(false, row(2).findViewById(R.id.like_icon).isEnabled());
		JSONObject again = (JSONObject) request("http://api.server.example/findAllCommentsByPage", "newid",
				share.getString("newid"), "pageNo", "1").success;
		// lid is the comment's id on the server. It is used to try a second praise directly
		// through the API, which is refused with the message below.
		int lid = again.getJSONArray("data").getJSONObject(0).getInt("lid");
		assertEquals(1, again.getJSONArray("data").getJSONObject(0).getInt("praisecnt"));
		assertEquals("您已经赞过这条评论",
				request("https://api.service.example/upCmtPraisecnt", "lid", "" + lid).failure);
	}

	@Test
	public void deleteOnlyOwnComments() throws Exception {
		row(2).findViewById(R.id.delete_button).performClick(); // the owner's comment: not allowed
		clickInLatestDialog("确定");
		waitFor(() -> "无权删除该评论".equals(ShadowToast.getTextOfLatestToast()));
		// The refused deletion leaves all three rows in place.
		assertEquals(3, adapter().getCount());

		post("说错了");
		waitFor(() -> adapter().getCount() == 4);
		row(2).findViewById(R.id.delete_button).performClick();
		clickInLatestDialog("确定");
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// Deleting one's own comment brings the list back to the titles and the owner's comment,
		// and the server lists one comment again.
		assertEquals(3, adapter().getCount());
		JSONObject listed = (JSONObject) request("http://api.server.example/findAllCommentsByPage", "newid",
				share.getString("newid"), "pageNo", "1").success;
		assertEquals(1, listed.getJSONArray("data").length());
	}

	private void post(String text) {
		EditText input = (EditText) page.findViewById(R.id.et_contant);
		// Callers wait on the row count afterwards, since the send completes asynchronously.
		input.append(text);
		page.findViewById(R.id.btn_post).performClick();
	}

	private ListAdapter adapter() {
		ListView list = ((PullToRefreshListView) page.findViewById(R.id.base_listview)).getRefreshableView();
		// The pull-to-refresh list wraps its adapter for header and footer views. Rows are read
		// from the wrapped adapter so that positions match the page's data.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private View row(int position) {
		// Builds a fresh view for the position instead of reading one on screen, so no layout pass
		// is needed.
		return adapter().getView(position, null, null);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
