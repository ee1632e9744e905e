/*
 * Checks the shares tab of ActivityColleagueSpace. Before each test the author signs in, posts two
 * shares and gets 李四 added to his company. shares(userid) opens someone's space, or one's own when
 * userid is null, and returns its ShareListFragment2. Tests then poll row counts and read the
 * server's lists to confirm deletions.
 */
package com.brarerio.android.colleague.fragment;

import static com.brarerio.android.colleague.fragment.FeedFixture.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.model.ColleagueUser;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The shares tab of a user's space. */
@RunWith(RobolectricTestRunner.class)
public class ShareListFragment2Test {

	/**
	 * Kept so a test can still open the author's space after switching to the colleague.
	 */
	ColleagueUser author;

	@Before
	public void authorAndColleague() throws Exception {
		TestBackend.start();
		author = TestBackend.signIn("13900013001", "pw13001");
		backend.Profile.addEmployee("13900013001", "13900013002", "李四", "4");
		publishShare("张三的第一条");
		publishShare("张三的第二条");
	}

	@Test
	public void spaceListsOnlyItsOwnersShares() throws Exception {
		// the author opens his shares to colleagues, as ActivityNoOpen does
		TestBackend.send("https://api.app.example/updatePrivacy", params("privacytype", "accessmyshareflg", "flag", "00"));
		TestBackend.signIn("13900013002", "pw13002");
		// The colleague's own share must not appear in the author's space.
		publishShare("李四的分享");
		final ListView list = shares(author.getUserid()).listView;

		// Two rows means only the author's two shares are listed; the colleague's is left out.
		waitFor(() -> rows(list) == 2);
		assertEquals("张三的第二条", text(row(list, 0), R.id.location));
		assertEquals("张三的第一条", text(row(list, 1), R.id.location));
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.share_header_more).getVisibility()); // not his
	}

	@Test
	public void ownerRemovesAShareFromHisSpace() throws Exception {
		// null opens the signed-in author's own space, where the remove control is shown.
		final ListView list = shares(null).listView;
		waitFor(() -> rows(list) == 2);
		// Row 1 is the older share, the one published first.
		row(list, 1).findViewById(R.id.share_header_more).performClick();
		clickText(dialog(), "确定");

		waitFor(() -> rows(list) == 1);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// The server's own list confirms that only the newer share is left.
		JSONArray feed = list("https://api.sharehub.example/findAllMyShareList");
		assertEquals(1, feed.length());
		assertEquals("张三的第二条", feed.getJSONObject(0).getString("contenttext"));
	}

	/** Opens the space of userid (null: one's own); its shares tab. */
	private static ShareListFragment2 shares(String userid) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityColleagueSpace.class);
		// Without the extra the space shows the signed-in user.
		if (userid != null) {
			intent.putExtra("userid", userid);
		}
		return fragment(Robolectric.buildActivity(ActivityColleagueSpace.class, intent).setup().get(), ShareListFragment2.class);
	}
}
