/*
 * Walks the three-step password reset against the test backend, then proves the result by logging
 * in through the raw API. Each step is a separate activity opened from the intent the previous
 * step started. All three read input from the same inputEdit id, which is why one type helper
 * serves them. A second test covers the refusals: a phone whose account is not activated gets a
 * hint on step one. Step three, reached without a checked code, is rejected by the server, so the
 * new password does not log in.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.AccountChatSupport.nextScreen;
import static com.brarerio.android.colleague.AccountChatSupport.open;
import static com.brarerio.android.colleague.AccountChatSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.AccountChatSupport;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.util.DialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Find password: step one (phone), two (SMS code), three (new password), back to login. */
@RunWith(RobolectricTestRunner.class)
public class ActivityInstructionLoginFindPwdStepOneTest {

	@Test
	public void resetsThePasswordThatTheNextLoginTakes() throws Exception {
		TestBackend.start();
		TestBackend.registerUser("13900070021", "old0021");

		Activity one = open(ActivityInstructionLoginFindPwdStepOne.class);
		type(one, "13900070021");
		one.findViewById(R.id.nextButton).performClick();
		Intent toTwo = nextScreen(ActivityInstructionLoginFindPwdStepTwo.class);

		Activity two = open(toTwo);
		assertEquals("找回密码", ((TextView) two.findViewById(R.id.findPwdTitleView)).getText().toString());
		final String earlier = BackendServer.lastCheckCode("13900070021"); // the activation's code
		two.findViewById(R.id.resendView).performClick();
		// Resending must issue a new code, so the test waits until the server's latest code
		// differs from the one stored at registration; typing earlier would send the stale code.
		waitUntil("the SMS code", () -> !earlier.equals(BackendServer.lastCheckCode("13900070021")));
		type(two, BackendServer.lastCheckCode("13900070021"));
		two.findViewById(R.id.nextButton).performClick();
		Intent toThree = nextScreen(ActivityInstructionLoginFindPwdStepThree.class);
		// The phone typed on step one is carried to step three in the phone extra.
		assertEquals("13900070021", toThree.getStringExtra("phone"));

		Activity three = open(toThree);
		type(three, "new0021");
		three.findViewById(R.id.nextButton).performClick();
		nextScreen(ActivityInstructionLogin.class);
		assertEquals(three.getString(R.string.jb_modify_password_success), ShadowToast.getTextOfLatestToast());

		// The old password must now fail with the server's message, and the new one must log in.
		assertEquals("用户名或者密码错误", login("13900070021", "old0021").failure);
		AccountChatSupport.logIn("13900070021", "new0021");
	}

	@Test
	public void anAccountNotYetActivatedShowsTheHintAndAResetNeedsAVerifiedCode() throws Exception {
		TestBackend.start();
		TestBackend.registerUser("13900070022", "old0022");
		AccountChatSupport.registerCompany("13900070023"); // not activated

		Activity one = open(ActivityInstructionLoginFindPwdStepOne.class);
		type(one, "13900070023");
		one.findViewById(R.id.nextButton).performClick();
		// The hint becomes visible only after the server answers, so it is polled.
		waitUntil("the hint", () -> one.findViewById(R.id.hintView).getVisibility() == View.VISIBLE);

		// step three without a code checked on step two
		Activity three = open(new Intent(RuntimeEnvironment.getApplication(), ActivityInstructionLoginFindPwdStepThree.class)
				.putExtra("phone", "13900070022").putExtra("title", "找回密码"));
		// This step three was opened by hand, so the server has no verified code for the phone and
		// must refuse the change.
		type(three, "new0022");
		three.findViewById(R.id.nextButton).performClick();
		waitUntil("the refusal", () -> "请先验证手机号".equals(ShadowToast.getTextOfLatestToast()));
		// The refusal leaves the password unchanged, so the attempted new one still fails to log
		// in.
		assertEquals("用户名或者密码错误", login("13900070022", "new0022").failure);
	}

	/**
	 * Logs in through ColleagueApi directly, bypassing the screens, and blocks until the callback
	 * fills the Answer. The password first goes through DialogUtil.encryptPassword. On refusal the
	 * returned Answer holds the server's message in failure.
	 */
	static TestBackend.Answer login(String phone, String password) {
		ColleagueUserData data = new ColleagueUserData();
		data.setLoginphone(phone);
		data.setPassWord(DialogUtil.encryptPassword(password));
		TestBackend.Answer answer = new TestBackend.Answer();
		ColleagueApi.getInstance().login(RuntimeEnvironment.getApplication(), data, answer);
		return TestBackend.await(answer);
	}

	/**
	 * Every step screen reads its input from the inputEdit field.
	 */
	static void type(Activity activity, String text) {
		((EditText) activity.findViewById(R.id.inputEdit)).setText(text);
	}
}
