/*
 * Tests the message screen reached from a teacher's space. setUp registers a school, keeps the
 * teacher's uid and registers a student. consultIntent opens that teacher's space as a visitor and
 * waits for the teacher's profile to load. It then clicks the title bar's right button and the
 * popup entry, and returns the intent the space started, so each test builds ActivityLeaveWorld
 * from that intent. One test sends a message and rebuilds the screen to find it listed from the
 * server; the other clears the user to check the login prompt.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityLeaveWorldTest {

	Application app;
	int teacher;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		app = RuntimeEnvironment.getApplication();
		SchoolFixture.registerSchool("星河大学", "13900060071", "teach71");
		// The uid is taken here, before any student login, because consultIntent needs it to open
		// this teacher's space.
		teacher = SchoolFixture.login("13900060071", "teach71").uid;
		TestBackend.registerUser("13900060072", "study72");
	}

	/** The consult screen, as the teacher space's menu opens it. */
	private Intent consultIntent() throws Exception {
		Intent intent = new Intent(app, ActivityJobSpaceTeacher.class);
		intent.putExtra("uid", teacher);
		intent.putExtra("is_self", false);
		final ActivityJobSpaceTeacher space = Robolectric.buildActivity(ActivityJobSpaceTeacher.class, intent).setup().get();
		// currentUser is static and is filled asynchronously; waiting for the teacher's nick
		// ensures the space has loaded before its menu is used.
		assertTrue(SchoolFixture.poll(() -> ActivityJobSpaceTeacher.currentUser != null
				&& "李老师".equals(ActivityJobSpaceTeacher.currentUser.nick)));
		space.findViewById(R.id.title_college_space).findViewById(R.id.btnright).performClick();
		// The popup is reached through the application shadow and exists only after the
		// right-button click.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_message_attention_popup).performClick();
		Intent next = shadowOf(space).getNextStartedActivity();
		assertEquals(ActivityLeaveWorld.class.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void studentLeavesAMessageForATeacher() throws Exception {
		SchoolFixture.login("13900060072", "study72");
		Intent consult = consultIntent();
		final ActivityLeaveWorld world = Robolectric.buildActivity(ActivityLeaveWorld.class, consult).setup().get();
		world.inputEdit.setText("请问实习怎么申请？");
		world.sendButton.performClick();
		assertTrue(SchoolFixture.poll(() -> world.messageAdapter.getCount() == 1));
		// An emptied input box shows the send went through and the typed text was taken.
		assertEquals("", world.inputEdit.getText().toString());

		// listed again from the server, with the sender's name
		final ActivityLeaveWorld again = Robolectric.buildActivity(ActivityLeaveWorld.class, consult).setup().get();
		assertTrue(SchoolFixture.poll(() -> again.messageAdapter.getCount() == 1));
		LinearLayout row = (LinearLayout) again.messageAdapter.getView(0, null, null);
		// In each row, the first child starts with the sender's name and the second child holds
		// the message text.
		assertTrue(((TextView) row.getChildAt(0)).getText().toString().startsWith("张三"));
		assertEquals("请问实习怎么申请？", ((TextView) row.getChildAt(1)).getText().toString());
	}

	@Test
	public void aGuestMustLogInToLeaveAMessage() throws Exception {
		SchoolFixture.login("13900060072", "study72");
		Intent consult = consultIntent();
		// The user is cleared after the intent is obtained, so the screen opens as a guest while
		// keeping the teacher's extras.
		UserManager.getInstance().setUser(null);
		ActivityLeaveWorld world = Robolectric.buildActivity(ActivityLeaveWorld.class, consult).setup().get();
		world.inputEdit.setText("你好");
		world.sendButton.performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(ActivityLoginNew.class.getName(), shadowOf(world).getNextStartedActivity().getComponent().getClassName());
		// The typed text stays in the box while the login screen is started.
		assertEquals("你好", world.inputEdit.getText().toString());
	}
}
