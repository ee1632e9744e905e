/*
 * Tests the answer screen in two modes. New mode passes type "new" with the question's problemId
 * and title; edit mode passes type "edit" with the answer's pid and text. Questions and answers
 * are created through ActivityAskHelpTest and read back through ActivityAskHelpDetailTest.detail,
 * where the tests find the answer at index 1. submit clicks a given send button and polls the main
 * looper until the screen finishes. It then checks the success toast and the result code.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.CurrentUserHolder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Writing an answer to a question, and editing one. */
@RunWith(RobolectricTestRunner.class)
public class ActivityReplyTest {

	@Before
	public void setUp() throws Exception {
		// Each test signs in its own account, so only the backend is started here.
		TestBackend.start();
	}

	@Test
	public void answersAQuestion() throws Exception {
		TestBackend.signIn("13900050701", "pw0701");
		String pid = ActivityAskHelpTest.ask("年假怎么请？");
		ActivityReply activity = answering(pid, "年假怎么请？");
		// Sending with an empty input only shows a toast; the typed answer is then sent with the
		// same button.
		activity.findViewById(R.id.tv_toolbar_right).performClick();
		assertEquals("请填写回答内容", ShadowToast.getTextOfLatestToast());

		((EditText) activity.findViewById(R.id.et_reply_content)).setText("在系统里请");
		submit(activity, R.id.tv_toolbar_right);
		JSONObject answer = ActivityAskHelpDetailTest.detail(pid).getJSONObject(1);
		// The stored answer has type "02", the typed text as context, the signed-in user as
		// reuserid and reasonnum "02".
		assertEquals("02", answer.getString("type"));
		assertEquals("在系统里请", answer.getString("context"));
		assertEquals(CurrentUserHolder.getInstance().getCurrentUser().getUserid(), answer.getString("reuserid"));
		assertEquals("02", answer.getString("reasonnum"));
	}

	@Test
	public void theSubmitButtonBelowTheInputSendsTheAnswerToo() throws Exception {
		TestBackend.signIn("13900050703", "pw0703");
		String pid = ActivityAskHelpTest.ask("午饭在哪吃？");
		ActivityReply activity = answering(pid, "午饭在哪吃？");
		((EditText) activity.findViewById(R.id.et_reply_content)).setText("二楼食堂");
		// The second send button, below the input, goes through the same submit path and stores
		// the answer the same way.
		submit(activity, R.id.btn_reply_submit);
		assertEquals("二楼食堂", ActivityAskHelpDetailTest.detail(pid).getJSONObject(1).getString("context"));
	}

	@Test
	public void editsAnAnswer() throws Exception {
		TestBackend.signIn("13900050702", "pw0702");
		String pid = ActivityAskHelpTest.ask("打印机在哪？");
		ActivityAskHelpTest.answer(pid, "三楼");
		String answerPid = ActivityAskHelpDetailTest.detail(pid).getJSONObject(1).getString("pid");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityReply.class);
		intent.putExtra("pid", answerPid);
		// Edit mode passes the existing text, which the input must show before it is changed.
		intent.putExtra("context", "三楼");
		intent.putExtra("type", "edit");
		ActivityReply activity = Robolectric.buildActivity(ActivityReply.class, intent).setup().get();
		EditText input = (EditText) activity.findViewById(R.id.et_reply_content);
		assertEquals("三楼", input.getText().toString());
		input.setText("三楼东侧");
		submit(activity, R.id.tv_toolbar_right);
		// The edited text returns to the caller in the result intent's content extra, and the
		// server stores it too.
		assertEquals("三楼东侧", shadowOf(activity).getResultIntent().getStringExtra("content"));
		assertEquals("三楼东侧", ActivityAskHelpDetailTest.detail(pid).getJSONObject(1).getString("context"));
	}

	/** The answer screen as a question's detail opens it for a new answer. */
	private static ActivityReply answering(String pid, String title) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityReply.class);
		intent.putExtra("problemId", pid);
		intent.putExtra("title", title);
		intent.putExtra("type", "new");
		// The user id comes from CurrentUserHolder, which the signIn at the start of each test
		// fills.
		intent.putExtra("userid", CurrentUserHolder.getInstance().getCurrentUser().getUserid());
		return Robolectric.buildActivity(ActivityReply.class, intent).setup().get();
	}

	/** Sends with the given button and waits until the screen closed with its result. */
	private static void submit(ActivityReply activity, int button) throws Exception {
		activity.findViewById(button).performClick();
		// Waits at most ten seconds. Each pass idles the main looper so posted callbacks run, then
		// sleeps 5 ms to give the asynchronous request time to answer. If time runs out, the
		// assertTrue below fails.
		long end = System.currentTimeMillis() + 10000;
		while (!activity.isFinishing() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		assertTrue(activity.isFinishing());
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}
}
