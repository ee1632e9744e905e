/*
 * Checks the say-hello screen: it lists the signed-in user's friends, and tapping a row's arrow
 * starts a chat with that friend. The logged-in user is loaded into UserManager before the screen
 * is built. The list is then read through its adapter, and the intent the click starts is
 * inspected instead of running the chat screen.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.SpaceFixture.find;
import static com.brarerio.android.colleague.activity.SpaceFixture.text;
import static com.brarerio.android.colleague.activity.SpaceFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.manager.UserManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityHelloTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	@Test
	public void theSayHelloPageOffersAChatWithAFriend() throws Exception {
		SpaceFixture.followers("13900030211"); // 李四 is signed in; 王五 is his friend
		// The screen is built only after UserManager holds the user, so the load is started with a
		// no-op callback and polled.
		UserManager.getInstance().loadLoginedUser(result -> { });
		waitFor(() -> UserManager.getInstance().getUser() != null);
		ActivityHello hello = Robolectric.buildActivity(ActivityHello.class).setup().get();
		// The pull-to-refresh list sits somewhere inside the fr_hello container, so it is found by
		// type rather than by id.
		ListView list = find(hello.findViewById(R.id.fr_hello), PullToRefreshListView.class).getRefreshableView();
		final ListAdapter friends = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		waitFor(() -> friends.getCount() > 0);
		View row = friends.getView(0, null, list);
		assertEquals("王五", text(row, R.id.fl_tv_name));
		row.findViewById(R.id.fl_iv_arrow).performClick();
		// Robolectric records the start instead of launching it, so the next started intent names
		// the chat screen and carries the friend's nick.
		Intent chat = shadowOf(hello).getNextStartedActivity();
		assertEquals(ActivityColleagueConversation.class.getName(), chat.getComponent().getClassName());
		assertEquals("王五", chat.getStringExtra("usernick"));
	}
}
