/*
 * Checks that the list of colleagues the signed-in account follows loads from the test backend,
 * newest follow first. SpaceFixture.followers builds the follow graph and signs in; the list fills
 * in the background.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.SpaceFixture.text;
import static com.brarerio.android.colleague.activity.SpaceFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The colleagues I follow. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFriendActiveTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	@Test
	public void listsWhomIFollowLatestFirst() throws Exception {
		SpaceFixture.followers("13900030021");
		ActivityFriendActive activity = Robolectric.buildActivity(ActivityFriendActive.class).setup().get();
		final ListView list = activity.findViewById(R.id.loverlistview);
		// The adapter fills asynchronously, so its count is polled until exactly two rows exist.
		waitFor(() -> list.getAdapter().getCount() == 2);
		// Rows are built straight from the adapter, so row 0 must be the most recent follow.
		assertEquals("张三", text(list.getAdapter().getView(0, null, list), R.id.friend_active_item_name));
		assertEquals("王五", text(list.getAdapter().getView(1, null, list), R.id.friend_active_item_name));
	}
}
