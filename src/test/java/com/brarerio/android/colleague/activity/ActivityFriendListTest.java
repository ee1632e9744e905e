/*
 * Checks that the friends list shows only colleagues with a follow in both directions, using the
 * graph that SpaceFixture.followers sets up for the signed-in account.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.SpaceFixture.text;
import static com.brarerio.android.colleague.activity.SpaceFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Friends: the colleagues who follow me and whom I follow. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFriendListTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	@Test
	public void onlyMutualFollowsAreFriends() throws Exception {
		SpaceFixture.followers("13900030011");
		ActivityFriendList activity = Robolectric.buildActivity(ActivityFriendList.class).setup().get();
		// The pull-to-refresh widget wraps a plain ListView, and that inner list owns the adapter.
		final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.listview)).getRefreshableView();
		final ListAdapter friends = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter(); // below the pull header
		// Waits for any row, then requires exactly one, so a one-way follow that slipped into the
		// list would fail the count rather than the wait.
		waitFor(() -> friends.getCount() > 0);
		assertEquals(1, friends.getCount());
		assertEquals("王五", text(friends.getView(0, null, list), R.id.fl_tv_name));
	}
}
