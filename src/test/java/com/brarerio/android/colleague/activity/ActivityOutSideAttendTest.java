/*
 * Tests out-of-office attendance in ActivityOutSideAttend, which receives its candidate places as
 * a string-list extra. Submitting is refused first for an empty note and then for a missing place,
 * each with a toast. After a row is picked and the note is written, the record is submitted and
 * the test waits for the activity to finish. It then reads today's attendance from the backend and
 * checks the stored type, place and note, plus the server's error for an impossible date.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/** Out-of-office attendance: pick one of the places, write a note, submit. */
@RunWith(RobolectricTestRunner.class)
public class ActivityOutSideAttendTest {

	@Test
	public void picksAPlaceAndRecordsItWithTheNote() throws Exception {
		TestBackend.start();
		TestBackend.signIn("13900050201", "pw0201");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOutSideAttend.class);
		// The list under the "place" key fills the address ListView in the given order.
		intent.putStringArrayListExtra("place", new ArrayList<String>(Arrays.asList("客户公司", "会展中心")));
		ActivityOutSideAttend activity = Robolectric.buildActivity(ActivityOutSideAttend.class, intent).setup().get();

		// The toolbar's right text submits. The note is checked before the place, so an empty form
		// reports the note.
		activity.findViewById(R.id.tv_toolbar_right).performClick();
		assertEquals("输入不能为空!", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.et_keyword_navigation_address)).setText("拜访客户");
		// With a note but no place chosen, the place check now fails.
		activity.findViewById(R.id.tv_toolbar_right).performClick();
		assertEquals("请选择地点", ShadowToast.getTextOfLatestToast());

		ListView places = (ListView) activity.findViewById(R.id.lv_location_address);
		// Clicking position 1 with that row's view picks the second place, which the label echoes.
		places.performItemClick(places.getAdapter().getView(1, null, places), 1, 1);
		assertEquals("已选择:会展中心", ((TextView) activity.findViewById(R.id.tv_navigation_address)).getText().toString());
		activity.findViewById(R.id.tv_toolbar_right).performClick();
		// Submission is asynchronous; the main looper is idled every 5 ms for up to 10 seconds
		// until the activity finishes.
		long end = System.currentTimeMillis() + 10000;
		while (!activity.isFinishing() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		assertTrue(activity.isFinishing());
		assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());

		RequestParams params = new RequestParams();
		params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		// Today's date in yyyy-MM-dd, the same format the query expects, so only the record just
		// made is returned.
		params.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		JSONArray day = ((JSONObject) TestBackend.send("http://x/findMyAttend", params).success).getJSONArray("data");
		assertEquals(1, day.length());
		// The record is stored with type "03", with the chosen place and the note in the error
		// fields.
		assertEquals("03", day.getJSONObject(0).getString("type"));
		assertEquals("会展中心", day.getJSONObject(0).getString("erroraddress"));
		assertEquals("拜访客户", day.getJSONObject(0).getString("errorcontent"));
		// February has no 30th, so the server rejects the date and its failure text is checked.
		params.put("date", "2024-02-30");
		assertEquals("日期格式错误", TestBackend.send("http://x/findMyAttend", params).failure);
	}
}
