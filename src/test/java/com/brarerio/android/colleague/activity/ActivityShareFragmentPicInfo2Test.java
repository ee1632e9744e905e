/*
 * One user publishes a share and another signs in and opens its picture detail. The extras are
 * built by hand as the share's click listener would give them. The test comments through a dialog,
 * praises and favourites the picture, then queries the test backend until each change is recorded.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.NewsFixture.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

/** The picture detail of a colleague's share: comment, praise, favourite. */
@RunWith(RobolectricTestRunner.class)
public class ActivityShareFragmentPicInfo2Test {

	@Test
	public void commentPraiseAndFavouriteOnThePicture() throws Exception {
		TestBackend.start();
		final JSONObject share = publishShare("13900020011", "团建照片");
		signIn("13900020012");
		// the extras SharePicClickListener gives
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShareFragmentPicInfo2.class);
		intent.putExtra("urls", new String[] { "http://127.0.0.1:9/p.png" });
		intent.putExtra("isShowBottom", true);
		intent.putExtra("userid", share.getString("userid"));
		intent.putExtra("newid", share.getString("newid"));
		// Starting from a comment count of 0, the count shown reaches "1" after the single comment
		// below.
		intent.putExtra("commentcnt", 0);
		intent.putExtra("news_userid", share.getString("userid"));
		// counttype starts at "00"; after the taps below, the backend's counttype for this news is
		// expected to be "01".
		intent.putExtra("counttype", "00");
		intent.putExtra("typeNew", "01");
		ActivityShareFragmentPicInfo2 pic = Robolectric.buildActivity(ActivityShareFragmentPicInfo2.class, intent)
				.setup().get();

		pic.findViewById(R.id.iv_onecommentdot).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.content_comment)).setText("拍得好");
		dialog.findViewById(R.id.commit_btn).performClick();
		final TextView count = (TextView) pic.findViewById(R.id.gd_comment);
		// The comment is sent asynchronously, so poll until the count view shows it.
		waitFor(() -> "1".equals(count.getText().toString()));

		// The praise and favourite requests finish in the background, so the next two checks poll
		// the backend instead of reading it once.
		pic.findViewById(R.id.iv_zanhk).performClick();
		pic.findViewById(R.id.shoucanghk).performClick();
		final String newid = share.getString("newid");
		waitFor(() -> "01".equals(((JSONObject) request("http://api.colleague.example/findOneNewsFromDynamic",
				"newid", newid).success).getString("counttype")));
		// After the single favourite tap, the signed-in user's collection holds exactly one entry.
		waitFor(() -> ((JSONObject) request("http://api.service.example/findallCollection", "pageNo", "1").success)
				.getJSONArray("data").length() == 1);
		JSONObject comments = (JSONObject) request("http://api.server.example/findAllCommentsByPage", "newid", newid,
				"pageNo", "1").success;
		// The first comment stored for this news carries the text typed into the dialog.
		assertEquals("拍得好", comments.getJSONArray("data").getJSONObject(0).getString("comment"));
	}
}
