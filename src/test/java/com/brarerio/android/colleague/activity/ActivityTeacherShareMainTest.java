/*
 * Drives a teacher's share publication end to end. After a school and its teacher are registered
 * and logged in, the main test opens ActivitySchool and starts the share form from it. It steps
 * through board, kind and range, each through a sub-screen or a dialog, then submits and checks
 * the school feed. open picks up each sub-screen from the last started intent, and back cycles the
 * form to the foreground again. Dialogs are worked by searching their view tree with find and
 * click. A second test checks that a non-teacher's publish call is refused.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.widget.TopBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityTeacherShareMainTest {

	Application app;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		app = RuntimeEnvironment.getApplication();
		SchoolFixture.registerSchool("星河大学", "13900060021", "teach21");
		SchoolFixture.login("13900060021", "teach21");
	}

	@Test
	public void teacherPublishesAnImportantNoticeThatTheSchoolFeedShows() throws Exception {
		ActivitySchool school = Robolectric.buildActivity(ActivitySchool.class).setup().get();
		// The raw id is looked up as the screen's TopBar. Its title is polled because it arrives
		// from the server.
		final TextView title = ((TopBar) school.findViewById(2131165285)).getTitle();
		assertTrue(SchoolFixture.poll(() -> "星河大学".equals(title.getText().toString())));
		// the school's departments have come (the title may show an earlier answer first)
		assertTrue(SchoolFixture.poll(() -> UserManager.getInstance().getUser().getDepartName() != null));
		school.findViewById(2131165708).performClick(); // the side button: create a share
		Intent next = shadowOf(school).getNextStartedActivity();
		assertEquals(ActivityTeacherShareMain.class.getName(), next.getComponent().getClassName());
		// The controller is kept so that back can replay the form's lifecycle after each
		// sub-screen.
		ActivityController<ActivityTeacherShareMain> controller = Robolectric.buildActivity(ActivityTeacherShareMain.class, next).setup();
		ActivityTeacherShareMain share = controller.get();

		// board: job info
		share.firstButton.performClick();
		// open fails unless the board click started ActivityTeacherShareSfrm.
		ActivityTeacherShareSfrm boards = open(ActivityTeacherShareSfrm.class, share);
		boards.noticeLayout.performClick();
		back(controller);
		// kind: notice, then important
		share.secondButton.performClick();
		chooseInDialog(2);
		// Choosing item 2 is what starts ActivityTeacherShareNotice, which open checks.
		ActivityTeacherShareNotice kinds = open(ActivityTeacherShareNotice.class, share);
		kinds.importantNoticeLayout.performClick();
		back(controller);
		// range: the whole school
		share.thirdButton.performClick();
		chooseInDialog(0);

		// submit: title asked first; without text or link nothing is sent
		share.findViewById(R.id.confirm_text).performClick();
		// typeInDialog fills the title dialog's EditText and presses its 确定 button. With an empty
		// body the form only shows the toast below.
		typeInDialog("就业指导会");
		assertEquals("没有链接和正文，请插入链接或者输入正文", ShadowToast.getTextOfLatestToast());
		((EditText) share.findViewById(R.id.articlepublish_write_input)).setText("周五下午两点在礼堂");
		share.findViewById(R.id.confirm_text).performClick();
		assertTrue(SchoolFixture.poll(() -> share.isFinishing()));
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

		// the school screen refreshes its job info with the result
		shadowOf(school).receiveResult(next, 111, null);
		final ListView feed = (ListView) school.getCurrentFragment().getView();
		assertTrue(SchoolFixture.poll(() -> feed.getAdapter().getCount() == 1));
		// A feed row's text is the title and the body joined by a newline.
		assertEquals("就业指导会\n周五下午两点在礼堂", feed.getAdapter().getItem(0).toString());
	}

	@Test
	public void onlyTheSchoolsTeachersPublishOnItsBoards() {
		TestBackend.registerUser("13900060022", "study22");
		SchoolFixture.login("13900060022", "study22");
		// publish returns the server's refusal text when the logged-in user is not the school's
		// teacher.
		assertEquals("只有本校教师可以发布", SchoolFixture.publish("21", "01", "代发招聘", "01", ""));
	}

	/**
	 * Fails unless the last activity started from the given one is of the expected class, then
	 * builds and fully sets up that screen from its intent.
	 */
	private <T extends Activity> T open(Class<T> type, Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The share form shown again after a sub-screen closed. */
	private static void back(ActivityController<ActivityTeacherShareMain> controller) {
		// Runs pause through resume in the order the system uses when another screen covers the
		// form and then closes.
		controller.pause().stop().restart().start().resume();
	}

	private static void chooseInDialog(int item) {
		// The dialog's list is found under its content view. Position and id are both passed as
		// item.
		ListView list = find(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), ListView.class);
		list.performItemClick(null, item, item);
	}

	private static void typeInDialog(String text) {
		// Works on the latest dialog only, so it must be called right after the dialog opens.
		Dialog dialog = ShadowDialog.getLatestDialog();
		View root = dialog.findViewById(android.R.id.content);
		find(root, EditText.class).setText(text);
		click(root, "确定");
	}

	/**
	 * Depth-first search that returns the first view of the type, the root itself included, or
	 * null when none matches.
	 */
	private static <V extends View> V find(View view, Class<V> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		// The loop condition also checks for ViewGroup, so a leaf view visits no children.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			V found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static boolean click(View view, String text) {
		// EditTexts are skipped, so typed text that equals the label cannot be clicked in place of
		// the button. The method returns performClick's result for the first match in depth-first
		// order, or false if none matches.
		if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) {
			return view.performClick();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (click(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}
}
