/*
 * Drives the campus-identity verification screen against the test backend. setUp registers a
 * school and two student accounts. open() reaches the screen through the school screen's prompt.
 * fillAndVerify sets the school, graduation date, name and student number by answering each row's
 * input screen with a crafted result, then taps verify. The tests check what a successful
 * verification stores in UserManager, that an empty form is refused, and that a student number
 * already verified by one account is refused for another.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitySchoolVerifyTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		SchoolFixture.registerSchool("星河大学", "13900060051", "teach51");
		TestBackend.registerUser("13900060052", "study52");
		TestBackend.registerUser("13900060053", "study53");
	}

	/** The verification screen as the school screen's first prompt opens it. */
	private ActivitySchoolVerify open() {
		// shadowOf(school) reads the intent that this activity itself started, which must be the
		// verification screen.
		ActivitySchool school = Robolectric.buildActivity(ActivitySchool.class).setup().get();
		school.findViewById(2131166086).performClick();
		Intent next = shadowOf(school).getNextStartedActivity();
		assertEquals(ActivitySchoolVerify.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(ActivitySchoolVerify.class, next).setup().get();
	}

	/** Fills the four fields through the screens and dialog they open, then taps "验证". */
	private static void fillAndVerify(ActivitySchoolVerify verify, String name, String stdno) {
		// Only the school row is answered with a saved_value: the school id "00001", which
		// getSchoolId later returns. The name and number rows pass null, so their result carries
		// no saved_value extra.
		answer(verify, 2131165485, "schid", "星河大学", "00001");
		verify.findViewById(2131165490).performClick();
		// The date row opens a DatePickerDialog. Its year, 2027, is what ends up in the user's
		// gradate.
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(2027, 5, 1);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work posted by the positive button, so the date is
		// applied before the next row is answered.
		shadowOf(Looper.getMainLooper()).idle();
		answer(verify, 2131165834, "name", name, null);
		answer(verify, 2131165836, "stdno", stdno, null);
		verify.findViewById(2131165438).performClick();
	}

	private static void answer(ActivitySchoolVerify verify, int row, String field, String shown, String saved) {
		verify.findViewById(row).performClick();
		// answer takes the intent that the row click started and replies to it with RESULT_OK.
		// input_field_name names the field and default_input holds the text shown. receiveResult
		// delivers this as if the input screen had returned it.
		Intent asked = shadowOf(verify).getNextStartedActivity();
		Intent result = new Intent().putExtra("input_field_name", field).putExtra("default_input", shown);
		if (saved != null) {
			result.putExtra("saved_value", saved);
		}
		shadowOf(verify).receiveResult(asked, Activity.RESULT_OK, result);
	}

	@Test
	public void studentVerifiesHisCampusIdentity() throws Exception {
		SchoolFixture.login("13900060052", "study52");
		ActivitySchoolVerify verify = open();
		fillAndVerify(verify, "王小明", "20230001");
		// The poll's result is ignored; the next assertion fails if the toast never arrived.
		SchoolFixture.poll(() -> "已提交验证".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已提交验证", ShadowToast.getTextOfLatestToast());
		assertTrue(UserManager.getInstance().isVerifiedStudent());
		assertEquals("00001", UserManager.getInstance().getSchoolId());
		assertEquals("星河大学", UserManager.getInstance().getUser().school);
		assertEquals("2027", UserManager.getInstance().getUser().gradate);
	}

	@Test
	public void aStudentNumberIsVerifiedOnceAndEveryFieldIsNeeded() throws Exception {
		SchoolFixture.login("13900060052", "study52");
		fillAndVerify(open(), "王小明", "20230001");
		// The first student must be verified before the second signs in, otherwise the
		// duplicate-number check would have nothing to collide with.
		assertTrue(SchoolFixture.poll(() -> UserManager.getInstance().isVerifiedStudent()));

		SchoolFixture.login("13900060053", "study53");
		// the prompt shows once; later the screen is opened directly
		ActivitySchoolVerify verify = Robolectric.buildActivity(ActivitySchoolVerify.class).setup().get();
		// With every field still empty, tapping verify is refused with the toast for the missing
		// school, which is the first field checked.
		verify.findViewById(2131165438).performClick();
		assertEquals("请填写毕业院校", ShadowToast.getTextOfLatestToast());
		// The same number "20230001" as the first student, with a different name. It is rejected
		// and this student stays unverified.
		fillAndVerify(verify, "赵小红", "20230001");
		assertTrue(SchoolFixture.poll(() -> "该学号已被验证".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(UserManager.getInstance().isVerifiedStudent());
	}
}
