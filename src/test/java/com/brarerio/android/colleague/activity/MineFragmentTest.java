/*
 * Tests the me tab of ActivityMain. openMineTab builds the main screen through a kept controller,
 * selects the me tab and keeps the view of fragments[3], and text reads a TextView under that
 * view. One test seeds follow relations and a visit through SpaceFixture, logs the user in and
 * checks the counts and new-item badges. It then checks that seeing the fans list hides the
 * new-fan badge. The other test clicks each row and checks which screen its intent starts.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.model.ColleagueUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The "me" tab: the user's header, counts and red points from the server, rows opening their screens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

	/**
	 * Kept so the main screen can be paused and resumed after another screen closes.
	 */
	private ActivityController<ActivityMain> controller;
	private View mine;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	private void openMineTab() throws Exception {
		controller = Robolectric.buildActivity(ActivityMain.class,
				new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)).setup();
		controller.get().findViewById(R.id.tab_bar_me).performClick();
		// fragments[3] is the me tab's fragment, and its view is used for all later lookups.
		mine = controller.get().fragments[3].getView();
	}

	private String text(int id) {
		return ((TextView) mine.findViewById(id)).getText().toString();
	}

	@Test
	public void countsAndRedPointsFollowTheServer() throws Exception {
		// 李四: friend 王五, following 王五 and 张三, fan 王五; then 王五 visits his space
		ColleagueUser li = SpaceFixture.followers("13900080801")[1];
		SpaceFixture.logIn("13900080803");
		SpaceFixture.request("http://api.workmate.example/saveorupdateVisitors", "hostuserid", li.getUserid());
		// The tab is opened as 13900080802, whose counts and badges are expected below.
		SpaceFixture.logIn("13900080802");

		openMineTab();
		// Waits on the dynamic and active counts to fill in before checking the other fields.
		SpaceFixture.waitFor(() -> "1".equals(text(R.id.dynamic_count)) && "1".equals(text(R.id.active_count)));
		assertEquals("李四", text(R.id.name));
		assertEquals("1", text(R.id.friend_count));
		assertEquals("2", text(R.id.fans_count));
		assertEquals("1", text(R.id.fans_new_count_tv));
		assertEquals("1", text(R.id.friend_new_count_tv));
		assertEquals("+1", text(R.id.active_new_count_tv));
		assertEquals(View.VISIBLE, controller.get().findViewById(R.id.friend_red_point).getVisibility());

		// once the fans list was seen, the new fan is no longer new
		mine.findViewById(R.id.rl_my_fans).performClick();
		Intent fans = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ActivityController<ActivityFriendFans> list = Robolectric.buildActivity(ActivityFriendFans.class, fans).setup();
		SpaceFixture.waitFor(() -> list.get().fansNames.size() == 1);
		// The fans screen is torn down and the main screen paused and resumed, as when returning
		// from the list. The badge is then polled until it hides.
		list.pause().stop().destroy();
		controller.pause().resume();
		SpaceFixture.waitFor(() -> mine.findViewById(R.id.fans_new_count_tv).getVisibility() == View.GONE);
	}

	@Test
	public void rowsOpenTheirScreens() throws Exception {
		TestBackend.signIn("13900080804", "secret4");
		openMineTab();
		// Each pair is a row's view id and the activity class its click must start. The avatar row
		// comes last so that next holds its intent for the viewer check below.
		Object[][] rows = { { R.id.rl_dynamics, ActivityColleagueDynamic.class }, { R.id.rl_dynamic, ActivityMineData.class },
				{ R.id.rl_my_colleagues, ActivityColleationMine.class }, { R.id.framelayout, ActivityMineData.class },
				{ R.id.rl_friend_list, ActivityFriendList.class }, { R.id.rl_friend_fans, ActivityFriendActive.class },
				{ R.id.rl_my_fans, ActivityFriendFans.class }, { R.id.rl_visitors, ActivityFriendVistors.class },
				{ R.id.rl_resume, ActivitySetting.class }, { R.id.rl_feedback, ActivityFeedback.class },
				{ R.id.my_data_rl, ActivityMineData.class }, { R.id.avatar, ActivityShareFragmentPicInfo2.class } };
		Intent next = null;
		for (Object[] row : rows) {
			// Every click must start exactly one activity, or the next lookup would return a stale
			// or null intent.
			mine.findViewById((Integer) row[0]).performClick();
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
		}
		// the avatar viewer shows without its bottom bar
		ActivityShareFragmentPicInfo2 avatar = Robolectric.buildActivity(ActivityShareFragmentPicInfo2.class, next).setup().get();
		assertEquals(View.GONE, avatar.findViewById(R.id.rl_showccshhk).getVisibility());
	}
}
