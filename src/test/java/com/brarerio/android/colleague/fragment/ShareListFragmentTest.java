/*
 * Checks the company share feed on ActivityMain's second tab against the in-process backend.
 * Shares are posted through FeedFixture helpers as the signed-in account, before the viewer opens
 * the feed. Tests cover row content, reuse of the cached first page when the screen is reopened,
 * and deleting one's own share. Each check polls with waitFor, because loads are asynchronous and
 * answered on the backend's threads.
 */
package com.brarerio.android.colleague.fragment;

import static com.brarerio.android.colleague.fragment.FeedFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.count.ColleagueApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The company's share feed, the main screen's second tab. */
@RunWith(RobolectricTestRunner.class)
public class ShareListFragmentTest {

	/**
	 * The first account registers the company and stays signed in for publishing; 李四 is added so
	 * he can view the feed as a colleague.
	 */
	@Before
	public void twoColleagues() throws Exception {
		TestBackend.start();
		TestBackend.signIn("13900011001", "pw11001");
		backend.Profile.addEmployee("13900011001", "13900011002", "李四", "4");
	}

	@Test
	public void feedListsTheCompanysSharesNewestFirst() throws Exception {
		// Three picture URLs make the older share's grid show three cells.
		publishPictures("第一条分享", "http://127.0.0.1:9/1.png", "http://127.0.0.1:9/2.png", "http://127.0.0.1:9/3.png");
		publishShare("第二条分享");
		// The server lists shares newest first, so item 0 is "第二条分享", the share that gets the
		// comment.
		String newid = list("https://api.sharehub.example/findAllMyShareList").getJSONObject(0).getString("newid");
		TestBackend.Answer commented = new TestBackend.Answer();
		ColleagueApi.getInstance().addComment(params("newid", newid, "comment", "说得好"), commented);
		// A non-null success means the comment was stored before the colleague loads the feed.
		assertNotNull(TestBackend.await(commented).success);
		// The feed is viewed as the colleague, so the delete action must be hidden on 张三's rows.
		TestBackend.signIn("13900011002", "pw11002");
		final ListView list = feed().listView.getRefreshableView();

		waitFor(() -> rows(list) == 2);
		View first = row(list, 0);
		assertEquals("第二条分享", text(first, R.id.item_text_share_comment));
		assertEquals("张三", text(first, R.id.item_text_share_name));
		assertEquals(View.GONE, first.findViewById(R.id.item_text_action_delete).getVisibility()); // not his
		// A single comment is shown as the commenter's name, a full-width colon and the text.
		assertEquals("张三：说得好", text(first, R.id.item_text_single_comment));
		GridView pictures = (GridView) row(list, 1).findViewById(R.id.item_gridview_share);
		assertEquals(3, pictures.getAdapter().getCount());
		// Tapping the author's avatar must start ActivityColleagueSpace.
		first.findViewById(R.id.item_img_share_user).performClick(); // the author's space
		assertEquals(ActivityColleagueSpace.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void firstPageComesFromTheCacheUntilPulledAgain() throws Exception {
		publishShare("缓存前的分享");
		final ShareListFragment first = feed();
		final ListView list = first.listView.getRefreshableView();
		// One row means the first load has answered.
		waitFor(() -> rows(list) == 1);
		// the first screen's loads are over (here an answer can come within the 1 ms after which
		// the list refreshes again, as the looper's clock stands still while requests are answered)
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			return !first.loading && !first.listView.isRefreshing();
		});

		// This share exists on the server but must not appear until the list is pulled.
		publishShare("之后的分享");
		final ShareListFragment reopened = feed();
		final ListView again = reopened.listView.getRefreshableView();
		waitFor(() -> rows(again) == 1); // the cached first page, no request
		assertEquals("缓存前的分享", text(row(again, 0), R.id.item_text_share_comment));
		reopened.listView.setRefreshing(true); // the user pulls the list down
		waitFor(() -> rows(again) == 2);
	}

	@Test
	public void authorDeletesHisShare() throws Exception {
		publishShare("要删除的分享");
		publishShare("留下的分享");
		// Row 1 is the older share; its delete action is visible because the viewer is its author.
		final ListView list = feed().listView.getRefreshableView();
		waitFor(() -> rows(list) == 2);
		row(list, 1).findViewById(R.id.item_text_action_delete).performClick(); // the older one
		clickText(dialog(), "确定");

		waitFor(() -> rows(list) == 1);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals("留下的分享", text(row(list, 0), R.id.item_text_share_comment));
		// The server's list confirms the deletion.
		assertEquals(1, list("https://api.sharehub.example/findAllMyShareList").length());
	}

	/** Opens the main screen; its share tab. */
	private static ShareListFragment feed() throws Exception {
		// Builds a new ActivityMain on each call, so reopening the feed really creates a new
		// fragment.
		return fragment(Robolectric.buildActivity(ActivityMain.class).setup().get(), ShareListFragment.class);
	}
}
