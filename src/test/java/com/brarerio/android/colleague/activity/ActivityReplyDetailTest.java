/*
 * Tests ActivityReplyDetail, which shows one answer from fields passed as extras. A question and
 * an answer are created through ActivityAskHelpTest, and the answer's JSON fills the Intent.
 * Pressing the row's button twice recommends the answer and then takes that back, and each change
 * is checked on the server. Last, an edit result is fed back and row 0 must show the new text. The
 * helpers rebuild row 0 from the adapter on each call and wait for its button label.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.CurrentUserHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One answer: recommending it and taking that back, and the editor's result shown. */
@RunWith(RobolectricTestRunner.class)
public class ActivityReplyDetailTest {

	@Test
	public void recommendsTheAnswerThenCancelsAndShowsAnEdit() throws Exception {
		TestBackend.start();
		TestBackend.signIn("13900050801", "pw0801");
		String pid = ActivityAskHelpTest.ask("报销找谁？");
		ActivityAskHelpTest.answer(pid, "找财务");
		// Element 1 of the question's detail array is the answer whose fields fill the Intent
		// below.
		JSONObject answer = ActivityAskHelpDetailTest.detail(pid).getJSONObject(1);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityReplyDetail.class);
		intent.putExtra("time", answer.getString("createdate"));
		intent.putExtra("content", answer.getString("context"));
		intent.putExtra("name", answer.getString("name"));
		intent.putExtra("url", answer.getString("napicurl"));
		intent.putExtra("userid", answer.getString("reuserid"));
		intent.putExtra("pid", answer.getString("pid"));
		// The recommend state is passed in reasonnum as recNum, which decides the button's first
		// label.
		intent.putExtra("recNum", answer.getString("reasonnum"));
		ActivityReplyDetail activity = Robolectric.buildActivity(ActivityReplyDetail.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_reply_detail);
		assertEquals("设置为推荐答案", button(list).getText().toString());

		// The first press recommends. The server then stores "01", and a second press stores "02".
		button(list).performClick();
		waitForButton(list, "取消答案推荐");
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
		assertEquals("01", ActivityAskHelpDetailTest.detail(pid).getJSONObject(1).getString("reasonnum"));
		button(list).performClick();
		waitForButton(list, "设置为推荐答案");
		assertEquals("02", ActivityAskHelpDetailTest.detail(pid).getJSONObject(1).getString("reasonnum"));

		activity.findViewById(R.id.tv_reply_reply).performClick();
		// The reply icon opens ActivityReply for a result, in edit mode for this answer's pid.
		Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(ActivityReply.class.getName(), edit.getComponent().getClassName());
		assertEquals("edit", edit.getStringExtra("type"));
		assertEquals(answer.getString("pid"), edit.getStringExtra("pid"));
		// A simulated editor result carrying the new content; the row must show it without
		// reloading.
		shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("content", "找财务小王"));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("找财务小王", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
	}

	/**
	 * Builds row 0 fresh on each call, so the label reflects the adapter's current data and not a
	 * stale view.
	 */
	private static Button button(ListView list) {
		return (Button) list.getAdapter().getView(0, null, list).findViewById(R.id.btn_recommend);
	}

	/**
	 * Idles the main looper every 5 ms for up to 10 seconds until the label matches. The final
	 * assert then fails with both labels if the wait timed out.
	 */
	private static void waitForButton(ListView list, String label) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!label.equals(button(list).getText().toString()) && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		assertEquals(label, button(list).getText().toString());
	}
}
