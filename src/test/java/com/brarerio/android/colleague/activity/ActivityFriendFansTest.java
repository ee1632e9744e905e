/*
 * Checks the fans list: first the colleagues following the signed-in account, then the same list
 * after the follow graph changes on the server. Each change is made by signing in as a different
 * fixture account and calling the server directly. The list is then read from a newly built
 * activity rather than refreshed in place.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.SpaceFixture.text;
import static com.brarerio.android.colleague.activity.SpaceFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.model.ColleagueUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The colleagues who follow me. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFriendFansTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	@Test
	public void listsWhoFollowsMeAndForgetsWhoStopped() throws Exception {
		ColleagueUser[] users = SpaceFixture.followers("13900030031");
		ActivityFriendFans fans = Robolectric.buildActivity(ActivityFriendFans.class).setup().get();
		final ListView list = fans.findViewById(R.id.listView);
		// The adapter fills asynchronously, so its count is polled until the single expected fan
		// appears.
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("王五", text(list.getAdapter().getView(0, null, list), R.id.friend_fans_item_name));

		// 张三 follows 李四 too; 王五 stops following him
		SpaceFixture.logIn("13900030031");
		// Both changes below target users[1], the account signed in again at the end, whose fans
		// are then read a second time.
		SpaceFixture.follow(users[1].getUserid());
		SpaceFixture.logIn("13900030033");
		// flag 01 on the attention update is the unfollow that the comment above describes.
		SpaceFixture.request("http://api.workmate.example/upattention", "touserid", users[1].getUserid(), "flag", "01");
		SpaceFixture.logIn("13900030032");
		ActivityFriendFans again = Robolectric.buildActivity(ActivityFriendFans.class).setup().get();
		final ListView after = again.findViewById(R.id.listView);
		waitFor(() -> after.getAdapter().getCount() == 1);
		assertEquals("张三", text(after.getAdapter().getView(0, null, after), R.id.friend_fans_item_name));
	}
}
