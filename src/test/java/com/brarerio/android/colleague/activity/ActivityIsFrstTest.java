/*
 * Checks that the forgot-password entry on the campus entry screen opens the registration screen
 * in reset mode. A reset made there must change the password that the next login takes. The new
 * screen is built from the intent the click started, and its fields are set directly.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.SpaceFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.brarerio.android.colleague.AccountChatSupport;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The campus entry screen: its forgot-password entry resets the password. */
@RunWith(RobolectricTestRunner.class)
public class ActivityIsFrstTest {

	@Test
	public void forgotPasswordResetsIt() throws Exception {
		TestBackend.start();
		TestBackend.registerUser("13900090001", "old0001");
		// The code issued at registration is kept so the wait below can tell when a fresh code has
		// been sent.
		final String oldCode = BackendServer.lastCheckCode("13900090001");
		ActivityIsFrst first = Robolectric.buildActivity(ActivityIsFrst.class).setup().get();
		first.findViewById(R.id.btn_forget_pwd).performClick();
		final ActivityRegNew reg = Robolectric.buildActivity(ActivityRegNew.class, shadowOf(first).getNextStartedActivity())
				.setup().get();
		assertEquals("找回密码", ((TextView) reg.findViewById(R.id.tv_nav_title)).getText().toString());

		reg.et_reg_phone.setText("13900090001");
		reg.tv_reg_sendCode.performClick();
		waitFor(() -> !oldCode.equals(BackendServer.lastCheckCode("13900090001")));
		reg.et_reg_code.setText(BackendServer.lastCheckCode("13900090001"));
		reg.et_reg_pwd.setText("new0001");
		reg.btn_reg_reg.performClick();
		// The screen finishing is taken as the server's acceptance, and the login below proves it.
		waitFor(reg::isFinishing);
		AccountChatSupport.logIn("13900090001", "new0001");
	}
}
