/*
 * Tests posting a question in ActivityNewHelp. It checks that Back asks first once text is typed
 * and that an empty title is refused with a toast. It then saves a padded title and idles the main
 * looper until the activity finishes. Last, it queries the problem list straight from the test
 * backend to confirm the stored title, body and author.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Posting a question. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNewHelpTest {

	@Test
	public void postsAQuestionThatTheCompanyListShows() throws Exception {
		TestBackend.start();
		// signIn also sets the current user, whose authId the list query below depends on.
		TestBackend.signIn("13900050601", "pw0601");
		ActivityNewHelp activity = Robolectric.buildActivity(ActivityNewHelp.class).setup().get();
		((EditText) activity.findViewById(R.id.new_help_content_edit)).setText("发票丢了还能报销吗");
		// Both halves of the Back key are sent, as a real press would deliver them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing()); // typed text: back asks first
		// Dismissing the confirm dialog keeps the form open so the save path can be tested.
		ShadowDialog.getLatestDialog().dismiss();
		// Only the body is filled, so saving is refused with a toast and the activity stays open.
		activity.findViewById(R.id.save_button).performClick();
		assertEquals("请将您的问题补充完整", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		((EditText) activity.findViewById(R.id.new_help_problem_edit)).setText("  报销问题  ");
		// The title is padded with spaces; the stored title checked below has them trimmed.
		activity.findViewById(R.id.save_button).performClick();
		// The save reply arrives asynchronously; the main looper is idled every 5 ms for up to 10
		// seconds so its callback can run and finish the activity.
		long end = System.currentTimeMillis() + 10000;
		while (!activity.isFinishing() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		assertTrue(activity.isFinishing());
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

		// Reads page 1 of the problem list directly through the backend, bypassing the UI.
		RequestParams params = new RequestParams();
		params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		params.put("pageNo", "1");
		JSONArray list = ((JSONObject) TestBackend.send("http://x/searchProblemList", params).success).getJSONArray("data");
		assertEquals(1, list.length());
		assertEquals("报销问题", list.getJSONObject(0).getString("problemtitle"));
		assertEquals("发票丢了还能报销吗", list.getJSONObject(0).getString("context"));
		// The author is the name of the signed-in test user.
		assertEquals("张三", list.getJSONObject(0).getString("name"));
	}
}
