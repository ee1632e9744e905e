/*
 * Checks the notice page as it is opened from favourites. A notice is published, its id is read
 * back from the first notices page, and it is collected. The page is then opened with the extras a
 * collected notice carries. Praising changes the like count at once, and the server's record is
 * polled until it agrees. Sending a comment raises the comment count. Pressing favourite removes
 * the notice from the collection list on the server.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.NewsFixture.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A collected HTML5 notice page: praise, comment and withdrawing the favourite. */
@RunWith(RobolectricTestRunner.class)
public class ActivityColleagueHtml5Test {

	@Test
	public void praiseCommentAndUncollectTheNotice() throws Exception {
		TestBackend.start();
		signIn("13900020061");
		request("http://api.workmate.example/addNotices", "title", "放假通知", "distype", "04", "noticestype", "01",
				"contenturl", "http://127.0.0.1:9/notice.html");
		// The notice just added is assumed to be the first entry of page 1.
		final String newid = ((JSONObject) request("http://api.notices.example/findAllNoticesList", "pageNo", "1")
				.success).getJSONArray("data").getJSONObject(0).getString("newid");
		request("http://api.workmate.example/upCollection", "newid", newid, "sfrm", "00", "flag", "00");
		// as CollectionListAdapter.openHtmlPage opens a collected notice
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityColleagueHtml5.class);
		intent.putExtra("url", "http://127.0.0.1:9/notice.html");
		intent.putExtra("name", "放假通知");
		intent.putExtra("type", "00");
		// These keys and types must match what the page reads: "collection" is an int, and the id
		// goes under "newsid" rather than "newid".
		intent.putExtra("collection", 0);
		intent.putExtra("newsid", newid);
		ActivityColleagueHtml5 page = Robolectric.buildActivity(ActivityColleagueHtml5.class, intent).setup().get();

		page.findViewById(R.id.praise_btn).performClick();
		// The label is checked without waiting, while the server's counttype is polled for next.
		assertEquals("1", ((TextView) page.findViewById(R.id.like_count)).getText().toString());
		waitFor(() -> "01".equals(((JSONObject) request("http://api.colleague.example/findOneNewsFromDynamic",
				"newid", newid).success).getString("counttype")));

		((EditText) page.findViewById(R.id.comment_edit)).setText("收到");
		page.findViewById(R.id.btn_send).performClick();
		// The count view is held in a final local so the lambda below can poll it.
		final TextView count = (TextView) page.findViewById(R.id.comment_count);
		waitFor(() -> "1".equals(count.getText().toString()));

		page.findViewById(R.id.favorite_btn).performClick();
		// An empty first page of favourites shows that the click withdrew the collection.
		waitFor(() -> ((JSONObject) request("http://api.service.example/findallCollection", "pageNo", "1").success)
				.getJSONArray("data").length() == 0);
	}
}
