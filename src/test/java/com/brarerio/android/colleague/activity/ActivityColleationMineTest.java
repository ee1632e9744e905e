/*
 * Tests the favourites screen. One account publishes a share and a second collects it by request.
 * The screen, opened as the second account, must list the share with its text. Clicking the row's
 * content starts the detail screen with the share's id under "newsid". A long click followed by
 * the delete choice empties the list and shows the empty layout. adapter() unwraps the
 * pull-to-refresh list's adapter so counts cover only data rows.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.NewsFixture.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

/** My favourites (CollectionFragment): lists what I collected, opens it, removes it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityColleationMineTest {

	@Test
	public void favouriteIsListedOpenedAndRemoved() throws Exception {
		TestBackend.start();
		JSONObject share = publishShare("13900020051", "读书笔记");
		signIn("13900020052");
		request("http://api.workmate.example/upCollection", "newid", share.getString("newid"), "sfrm", "01", "flag", "00");
		final ActivityColleationMine mine = Robolectric.buildActivity(ActivityColleationMine.class).setup().get();
		// Favourites load asynchronously, so the single row is waited for.
		waitFor(() -> adapter(mine).getCount() == 1);
		View row = adapter(mine).getView(0, null, null);
		assertEquals("读书笔记", ((TextView) row.findViewById(R.id.item_textViewContentCount)).getText().toString());

		View content = row.findViewById(R.id.item_layoutContent);
		content.performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ActivityMainInfoDetailAll.class.getName(), next.getComponent().getClassName());
		// The detail screen receives the id under "newsid", not the "newid" key used in requests.
		assertEquals(share.getString("newid"), next.getStringExtra("newsid"));

		content.performLongClick();
		// Removal goes through the long-click dialog, and the list update is waited for because
		// the server is asked first.
		clickInLatestDialog("删除");
		waitFor(() -> adapter(mine).getCount() == 0);
		assertEquals(View.VISIBLE, mine.findViewById(R.id.empty_layout).getVisibility());
	}

	private static ListAdapter adapter(ActivityColleationMine mine) {
		ListAdapter adapter = ((PullToRefreshListView) mine.findViewById(R.id.listview)).getRefreshableView()
				.getAdapter();
		// Headers or footers make the list wrap its adapter, so the wrapped one is returned to
		// keep positions on data rows.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}
}
