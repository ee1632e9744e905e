/*
 * Tests the feedback screen. Opening it shows a type choice dialog, and press() clicks that
 * dialog's button with the given text. fill() types the suggestion and the contact and presses
 * send. Company feedback must show the suggestion layout and its hint, finish with a thank-you
 * toast, and reach the server as one stored suggestion. A missing field is refused with its own
 * toast. An expired session keeps the form and stores nothing. Dismissing the choice closes the
 * screen.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.model.ColleagueUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import backend.Main;

/** Feedback ("me" tab): choose company or personal feedback, write it, send it (addSuggestion). */
@RunWith(RobolectricTestRunner.class)
public class ActivityFeedbackTest {

	/**
	 * This is the model that signIn returned, kept so a test can replace its auth id.
	 */
	private ColleagueUser user;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		user = TestBackend.signIn("13900080501", "secret1");
	}

	private ActivityFeedback open(String type) {
		ActivityFeedback feedback = Robolectric.buildActivity(ActivityFeedback.class).setup().get();
		// The choice dialog is the latest one shown right after setup, so it is answered here.
		press(type);
		return feedback;
	}

	private static void fill(ActivityFeedback feedback, String suggestion, String contact) {
		((EditText) feedback.findViewById(R.id.quform_detail)).setText(suggestion);
		((EditText) feedback.findViewById(R.id.feedback_et)).setText(contact);
		feedback.findViewById(R.id.send_share_btn).performClick();
	}

	@Test
	public void companyFeedbackReachesTheServer() throws Exception {
		ActivityFeedback feedback = open("公司反馈");
		assertEquals(View.VISIBLE, feedback.findViewById(R.id.suggestion_ll).getVisibility());
		assertEquals("您的建议将反馈至同事科技", ((TextView) feedback.findViewById(R.id.quform_detail)).getHint().toString());

		fill(feedback, "食堂晚餐多一个菜", "zhang@example.com");
		waitFor(feedback::isFinishing);
		assertEquals("意见反馈我们已经收到，感谢您的参与！", ShadowToast.getTextOfLatestToast());
		// The stored suggestions for this account are read straight from the backend.
		List<JSONObject> sent = Main.suggestionsOf("13900080501");
		assertEquals(1, sent.size());
		assertEquals("食堂晚餐多一个菜", sent.get(0).getString("content"));
		assertEquals("zhang@example.com", sent.get(0).getString("continfo"));
		assertEquals("01", sent.get(0).getString("position"));
	}

	@Test
	public void incompleteOrRefusedFeedbackStaysOnTheForm() throws Exception {
		ActivityFeedback feedback = open("个人反馈");
		fill(feedback, "", "zhang@example.com");
		// Missing fields are refused without a server call, so each toast is checked straight
		// away.
		assertEquals("请输入建议！", ShadowToast.getTextOfLatestToast());
		fill(feedback, "字太小", "");
		assertEquals("请输入联系方式！", ShadowToast.getTextOfLatestToast());

		// the server refuses an expired session with its message
		user.setAuthId("expired");
		fill(feedback, "字太小", "13900080501");
		waitFor(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(feedback.isFinishing());
		// Nothing may be stored for a refused request.
		assertTrue(Main.suggestionsOf("13900080501").isEmpty());

		// closing the type choice without choosing leaves the screen
		ActivityFeedback unchosen = Robolectric.buildActivity(ActivityFeedback.class).setup().get();
		ShadowDialog.getLatestDialog().dismiss();
		// The looper is drained so the dismissal's effect runs before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(unchosen.isFinishing());
	}

	// ---- helpers ----

	private static void press(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		View button = find(dialog.getWindow().getDecorView(), text);
		assertNotNull(text, button);
		button.performClick();
		// The looper is drained so the choice's effects are applied before the caller looks at the
		// form.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Searches the view tree depth-first and returns the first TextView, buttons included, whose
	 * text equals the given text exactly. It returns null if none matches.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The deadline is checked inside the loop, so the wait fails as soon as 10 seconds pass with
	 * the condition still false. A condition already true returns without draining the looper.
	 */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}
}
