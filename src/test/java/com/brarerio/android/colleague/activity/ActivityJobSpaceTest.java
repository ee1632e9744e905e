/*
 * Robolectric tests of the job space screens against a test backend started fresh before each
 * test. setUp registers a school with a teacher account and a separate student account, and each
 * test logs in through SchoolFixture before it builds any screen. ownSpace reaches the user's own
 * space the way the school screen does: it clicks the top bar's left button and replays the intent
 * that click started. recommend opens the space's more menu and clicks the recommend entry in the
 * popup. The tests then confirm the server's state by logging in again or loading user info.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.widget.TopBar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ActivityJobSpaceTest {

	Application app;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		app = RuntimeEnvironment.getApplication();
		SchoolFixture.registerSchool("星河大学", "13900060061", "teach61");
		TestBackend.registerUser("13900060062", "study62");
	}

	/** One's own space, as the school screen's left button opens it. */
	private ActivityJobSpace ownSpace() {
		ActivitySchool school = Robolectric.buildActivity(ActivitySchool.class).setup().get();
		((TopBar) school.findViewById(2131165285)).getBtnLeft().performClick();
		// The school screen only records the intent it started, so the space is built from that
		// same intent to receive the extras the school screen put in.
		Intent next = shadowOf(school).getNextStartedActivity();
		assertEquals(ActivityJobSpace.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(ActivityJobSpace.class, next).setup().get();
	}

	private void recommend(ActivityJobSpace space) {
		space.findViewById(2131165675).performClick(); // more
		// The menu appears as a popup window outside the space's view tree, so it is found through
		// the application shadow, and it exists only after the more button has been clicked.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(2131166893).performClick();
	}

	@Test
	public void studentRecommendsHimselfFromHisOwnSpace() throws Exception {
		SchoolFixture.login("13900060062", "study62");
		// The picture and description are stored on the server first, because recommending without
		// them is refused, as recommendingNeedsAPictureAndADescription shows.
		RequestParams profile = new RequestParams();
		profile.put("authId", AppPrefs.getAuthId());
		profile.put("napicurl", "http://127.0.0.1/files/head.png");
		profile.put("descrip", "踏实肯干");
		TestBackend.send("http://api.workmate.example/updateUserAllInfo", profile);
		// Logging in a second time after the update means the space opens with the user as the
		// server now holds him.
		SchoolFixture.login("13900060062", "study62");

		ActivityJobSpace space = ownSpace();
		assertEquals("张三", ((TextView) space.findViewById(2131165706)).getText().toString());
		recommend(space);
		// The recommend request is answered asynchronously, so poll waits until the success toast
		// appears.
		assertTrue(SchoolFixture.poll(() -> "自荐成功".equals(ShadowToast.getTextOfLatestToast())));
		// the server keeps it: the user loaded again is recommended
		User user = SchoolFixture.login("13900060062", "study62");
		assertTrue(user.isZj());
	}

	@Test
	public void aTeachersOwnSpaceIsTheTeacherSpace() {
		User teacher = SchoolFixture.login("13900060061", "teach61");
		ActivitySchool school = Robolectric.buildActivity(ActivitySchool.class).setup().get();
		((TopBar) school.findViewById(2131165285)).getBtnLeft().performClick();
		Intent next = shadowOf(school).getNextStartedActivity();
		assertEquals(ActivityJobSpaceTeacher.class.getName(), next.getComponent().getClassName());
		ActivityJobSpaceTeacher space = Robolectric.buildActivity(ActivityJobSpaceTeacher.class, next).setup().get();
		// The teacher's own space must be flagged as self and must carry the logged-in teacher's
		// uid.
		assertTrue(space.isSelfSpace());
		assertEquals(teacher.uid, space.userUid);
		ArrayList<View> title = new ArrayList<View>();
		// Exactly one view with the teacher-space title text means that title is shown once.
		space.getWindow().getDecorView().findViewsWithText(title, "教师空间", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, title.size());
	}

	@Test
	public void recommendingNeedsAPictureAndADescription() {
		SchoolFixture.login("13900060062", "study62");
		recommend(ownSpace());
		assertEquals("请至少设置昵称头像和一句话介绍自己!", ShadowToast.getTextOfLatestToast());
		assertTrue(!SchoolFixture.login("13900060062", "study62").isZj());
	}

	@Test
	public void visitingAnotherUsersSpaceShowsHimAndCountsTheVisit() throws Exception {
		// The teacher login only captures his uid, and the student login that follows makes the
		// student the visitor.
		final int teacher = SchoolFixture.login("13900060061", "teach61").uid;
		SchoolFixture.login("13900060062", "study62");
		Intent intent = new Intent(app, ActivityJobSpace.class);
		intent.putExtra(ActivityJobSpace.USER_UID, teacher);
		// With IS_SELF false, the screen opens as a visit to another user's space.
		intent.putExtra(ActivityJobSpace.IS_SELF, false);
		final ActivityJobSpace space = Robolectric.buildActivity(ActivityJobSpace.class, intent).setup().get();
		assertTrue(SchoolFixture.poll(() -> "李老师".equals(((TextView) space.findViewById(2131165706)).getText().toString())));

		final JSONObject[] host = new JSONObject[1];
		// loadUserInfo answers through a callback, so the lambda writes into a one-element array
		// and the poll waits until that slot is filled.
		UserManager.getInstance().loadUserInfo(teacher + "", result -> host[0] = ((JSONObject) result).optJSONObject("data"));
		assertTrue(SchoolFixture.poll(() -> host[0] != null));
		// After this single visit, an accesscnt of 1 shows the server counted the opening once.
		assertEquals(1, host[0].getInt("accesscnt"));
	}
}
