/*
 * Checks the resume mail screen against the test backend. The first test shows that a malformed
 * address is refused with a toast and nothing is recorded, and that a valid one is sent and closes
 * the screen. The second opens a row's input screen for a result, saves a value there, and hands
 * that result back to show it in the row.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.ActivityEditBaseInfoTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Profile;

/** Sending one's resume to an e-mail address, and editing its rows in the input screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySendMailTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	@Test
	public void resumeIsSentToTheAddressTyped() throws Exception {
		TestBackend.signIn("13900040401", "secret1");
		final ActivitySendMail activity = Robolectric.buildActivity(ActivitySendMail.class).setup().get();
		EditText to = (EditText) activity.findViewById(R.id.et_receivemailnum);
		to.setText("hr@");
		activity.findViewById(R.id.tv_right).performClick();
		assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
		// Profile.sentMails reads what the backend recorded for this account; it must be empty
		// after the refused send.
		assertTrue(Profile.sentMails("13900040401").isEmpty());

		to.setText("hr@example.com");
		activity.findViewById(R.id.tv_right).performClick();
		// Sending is asynchronous, so wait until the screen finishes before checking the toast and
		// the recorded recipient.
		waitFor(activity::isFinishing);
		assertEquals("发送成功!", ShadowToast.getTextOfLatestToast());
		assertEquals("hr@example.com", Profile.sentMails("13900040401").get(0).getString("to"));
	}

	@Test
	public void rowEditedInTheInputScreenIsShown() throws Exception {
		TestBackend.signIn("13900040402", "secret2");
		ActivitySendMail activity = Robolectric.buildActivity(ActivitySendMail.class).setup().get();
		activity.findViewById(R.id.rl_send_mail_expection).performClick();
		// The row starts its input screen for a result, so the request intent can be answered
		// later through receiveResult.
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ActivityInput_forSendMail.class.getName(), request.intent.getComponent().getClassName());

		ActivityInput_forSendMail input = Robolectric.buildActivity(ActivityInput_forSendMail.class, request.intent).setup().get();
		((EditText) input.findViewById(R.id.edt_content)).setText("安卓开发");
		input.findViewById(R.id.txt_save).performClick();
		assertTrue(input.isFinishing());
		// The result intent is taken from the input screen and delivered unchanged, so both
		// screens must agree on its extras.
		Intent result = shadowOf(input).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());

		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
		assertEquals("安卓开发", ((TextView) activity.findViewById(R.id.tv_send_mail_expection)).getText().toString());
		// Receiving the edited row must not close the mail screen.
		assertFalse(activity.isFinishing());
	}
}
