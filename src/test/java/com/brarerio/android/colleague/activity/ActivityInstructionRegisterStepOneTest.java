/*
 * Walks account activation for a company contact through its three screens and on into the
 * logged-in app, then checks the refusals. Each screen is opened from the intent the previous one
 * started. Step two asks the server for an SMS code and shows a countdown that disables its resend
 * text, and the test reads the code back from BackendServer. After step three the app opens the
 * space screen as a first visit, and the chat client signs in and holds two groups. The type and
 * text helpers serve all screens, since each uses the same phone input id.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.AccountChatSupport.nextScreen;
import static com.brarerio.android.colleague.AccountChatSupport.open;
import static com.brarerio.android.colleague.AccountChatSupport.registerCompany;
import static com.brarerio.android.colleague.AccountChatSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Activation: step one (phone), two (SMS code), three (password), then the app logs in. */
@RunWith(RobolectricTestRunner.class)
public class ActivityInstructionRegisterStepOneTest {

	@Test
	public void activatesARegisteredPhoneAndLogsInWithChatGroups() throws Exception {
		TestBackend.start();
		// registerCompany creates a contact account that is not yet activated, which is what step
		// one looks up.
		registerCompany("13900070011");

		Activity one = open(ActivityInstructionRegisterStepOne.class);
		type(one, "13900070011");
		one.findViewById(R.id.activity_login_btn_login).performClick();
		Intent toTwo = nextScreen(ActivityInstructionRegisterStepTwo.class);
		assertEquals("13900070011", toTwo.getStringExtra("phoneNum"));

		final Activity two = open(toTwo);
		// Step two shows the company nick; when it is opened by hand below, the nick comes from
		// the companynick extra.
		assertEquals("七号科技", text(two, R.id.activity_register_step_two_tv_nick));
		two.findViewById(R.id.activity_register_step_two_tv_again).performClick(); // get the code
		// The countdown starts only after the server accepts the request, so the label is polled
		// until it reads as a countdown, and the resend text is disabled while it runs.
		waitUntil("the countdown", () -> text(two, R.id.activity_register_step_two_tv_again).startsWith("还剩"));
		assertFalse(two.findViewById(R.id.activity_register_step_two_tv_again).isEnabled());
		waitUntil("the SMS code", () -> BackendServer.lastCheckCode("13900070011") != null);
		// The code is read from the backend, the way a user would read the SMS.
		type(two, BackendServer.lastCheckCode("13900070011"));
		two.findViewById(R.id.activity_login_btn_login).performClick();
		Intent toThree = nextScreen(ActivityInstructionRegisterStepThree.class);

		Activity three = open(toThree);
		type(three, "pass0011");
		three.findViewById(R.id.activity_login_btn_login).performClick();
		// firstTime marks the space screen as opened straight after activation.
		assertTrue(nextScreen(ActivityColleagueSpace.class).getBooleanExtra("firstTime", false));

		// after login the app logs in to chat and joins the company and department groups
		final String userid = CurrentUserHolder.getInstance().getCurrentUser().getUserid();
		// Chat login and the group joins run in the background after the space screen starts. The
		// wait needs both the chat user to equal the app user's id and the group count to reach
		// two.
		waitUntil("the chat groups", () -> userid.equals(EMClient.getInstance().getCurrentUser())
				&& EMClient.getInstance().groupManager().getAllGroups().size() == 2);
	}

	@Test
	public void refusesActivatedPhonesAndWrongCodesAndResumesTheCountdown() throws Exception {
		TestBackend.start();
		TestBackend.registerUser("13900070012", "pass0012");
		registerCompany("13900070013");

		Activity one = open(ActivityInstructionRegisterStepOne.class);
		type(one, "13900070012");
		one.findViewById(R.id.activity_login_btn_login).performClick();
		// An already activated phone stays on step one, and the message appears in its tip line.
		waitUntil("the refusal", () -> "此账户已被激活，请直接登录".equals(text(one, R.id.activity_register_step_one_tv_tip1)));

		// Step two is opened by hand with the same extras step one passes, so the same intent can
		// be reopened later.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInstructionRegisterStepTwo.class)
				.putExtra("phoneNum", "13900070013").putExtra("companynick", "七号科技");
		Activity two = open(intent);
		two.findViewById(R.id.activity_register_step_two_tv_again).performClick();
		waitUntil("the SMS code", () -> BackendServer.lastCheckCode("13900070013") != null);
		type(two, "wrong");
		two.findViewById(R.id.activity_login_btn_login).performClick();
		waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

		// back on step two within the minute: the server's time of the code resumes the countdown
		two.finish();
		// On reopening, the resend text starts disabled and the label must match 还剩5\d秒, which
		// means 50 to 59 seconds are left.
		final Activity again = open(intent);
		assertFalse(again.findViewById(R.id.activity_register_step_two_tv_again).isEnabled());
		waitUntil("the countdown", () -> text(again, R.id.activity_register_step_two_tv_again).matches("还剩5\\d秒"));
	}

	/**
	 * Every activation screen uses the step-one phone field id for its input, so one helper fills
	 * the phone, the code and the password.
	 */
	static void type(Activity activity, String text) {
		((EditText) activity.findViewById(R.id.activity_register_step_one_et_phone)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
