/*
 * Checks the phone-and-password login screen against TestBackend. A registered user goes to
 * ActivityColleagueSpace until a head picture is uploaded, and to ActivityMain after that. The
 * phone of the last login fills the form on the next visit. Bad input is refused with a toast, and
 * no screen is started.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.AccountChatSupport.nextScreen;
import static com.brarerio.android.colleague.AccountChatSupport.open;
import static com.brarerio.android.colleague.AccountChatSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityInstructionLoginTest {

	@Test
	public void logsInToTheSpaceUntilAnAvatarIsSetThenToTheMainScreen() throws Exception {
		TestBackend.start();
		TestBackend.registerUser("13900070001", "pass0001");

		ActivityInstructionLogin login = open(ActivityInstructionLogin.class);
		((EditText) login.findViewById(R.id.phoneEdit)).setText("13900070001");
		((EditText) login.findViewById(R.id.passwordEdit)).setText("pass0001");
		login.findViewById(R.id.loginButton).performClick();
		// Without a head picture the login leads to ActivityColleagueSpace, and the login screen
		// finishes.
		nextScreen(ActivityColleagueSpace.class); // no avatar yet
		assertTrue(login.isFinishing());
		// The stored password must not be the text that was typed.
		assertNotEquals("pass0001", AppPrefs.getPassword()); // not kept as typed

		ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
		TestBackend.Answer saved = new TestBackend.Answer();
		// Uploads the head picture through ColleagueApi directly; await blocks until the answer
		// arrives, so the next login sees the avatar.
		ColleagueApi.getInstance().uploadHeadPic(user.getAuthId(), user.getUserid(), "http://127.0.0.1/files/a.png", saved);
		TestBackend.await(saved);

		login = open(ActivityInstructionLogin.class);
		// The phone of the last login is filled in again, while the password has to be typed anew.
		assertEquals("13900070001", ((EditText) login.findViewById(R.id.phoneEdit)).getText().toString());
		((EditText) login.findViewById(R.id.passwordEdit)).setText("pass0001");
		login.findViewById(R.id.loginButton).performClick();
		nextScreen(ActivityMain.class);
	}

	@Test
	public void refusesAShortNumberAndAWrongPassword() throws Exception {
		TestBackend.start();
		TestBackend.registerUser("13900070002", "pass0002");
		ActivityInstructionLogin login = open(ActivityInstructionLogin.class);
		EditText phone = (EditText) login.findViewById(R.id.phoneEdit);
		((EditText) login.findViewById(R.id.passwordEdit)).setText("wrong");

		phone.setText("1390007000");
		// A ten-digit number is refused at once: the toast is checked right after the click,
		// without waiting.
		login.findViewById(R.id.loginButton).performClick();
		assertEquals("输入号码有误", ShadowToast.getTextOfLatestToast());

		phone.setText("13900070002");
		login.findViewById(R.id.loginButton).performClick();
		// The right number with a wrong password reaches the server, so the refusal toast is
		// awaited, and afterwards no activity may have been started.
		waitUntil("the refusal", () -> "用户名或者密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
