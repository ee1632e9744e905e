package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Helpers of the interaction tests: a published share, the app's requests, waiting for the UI. */
class NewsFixture {

	/** Signs phone in, publishes a text share through the app's API; returns the share as listed. */
	static JSONObject publishShare(String phone, String text) throws Exception {
		// The password is always "pw" plus the phone. logIn and signIn use the same rule and must
		// stay in step with it.
		TestBackend.signIn(phone, "pw" + phone);
		RequestParams share = new RequestParams();
		share.put("authId", AppPrefs.getAuthId());
		share.put("title", text);
		share.put("contenttext", text);
		share.put("distype", "01");
		TestBackend.Answer added = new TestBackend.Answer();
		ColleagueApi.getInstance().createShare(share, null, added);
		assertTrue(TestBackend.await(added).success != null);
		// The first entry of the user's share list is taken to be the share just published.
		return ((JSONObject) request("http://api.sharehub.example/findAllMyShareList").success)
				.getJSONArray("data").getJSONObject(0);
	}

	/** Sends the signed-in user's request to url with the key/value pairs given. */
	static TestBackend.Answer request(String url, String... pairs) {
		RequestParams params = new RequestParams();
		params.put("authId", AppPrefs.getAuthId());
		// The pairs are key then value. For example ("newid", "7", "pageNo", "1") adds two params,
		// and an odd count throws on the last key.
		for (int i = 0; i < pairs.length; i += 2) {
			params.put(pairs[i], pairs[i + 1]);
		}
		return TestBackend.send(url, params);
	}

	/** The detail intent the share list gives (ShareListAdapter.openShareDetail). */
	static Intent detailIntent(JSONObject share) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMainInfoDetailAll.class);
		intent.putExtra("type", "01");
		intent.putExtra("distype", share.getString("distype"));
		intent.putExtra("contenttext", share.getString("contenttext"));
		intent.putExtra("url", share.getString("contenturl"));
		intent.putExtra("newsid", share.getString("newid"));
		intent.putExtra("userid", share.getString("userid"));
		intent.putExtra("commentcnt", share.getInt("commentcnt"));
		intent.putExtra("repostcnt", share.getInt("repostcnt"));
		intent.putExtra("napicurl", share.getString("napicurl"));
		intent.putExtra("name", share.getString("name"));
		intent.putExtra("counttype", share.getString("counttype"));
		intent.putExtra("typeNew", "01");
		intent.putExtra("contentpicurls", share.getString("contentpicurl"));
		intent.putExtra("fromdepartmentid", share.getString("departmentid"));
		intent.putExtra("fromuserid", share.getString("userid"));
		intent.putExtra("fromnapicurl", share.getString("napicurl"));
		return intent;
	}

	/** Runs the main looper (its clock too, for delayed tasks) until condition holds (10 s at most). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("condition not reached in time", System.currentTimeMillis() < end);
			// Unlike idle(), this moves the looper clock 10 ms each round, so postDelayed tasks
			// run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(5);
		}
	}

	/** Clicks the view under root whose text is text (e.g. a DialogUtil button). */
	static boolean clickText(View root, String text) {
		// EditTexts are not skipped, so a field holding the same text as the button is clicked
		// first.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root.performClick();
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				if (clickText(((ViewGroup) root).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Clicks the button text of the dialog shown last. */
	static void clickInLatestDialog(String text) {
		// Searches the decor view, so the title and buttons outside the content view are found
		// too. It fails when no view has the text.
		assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
	}

	/** Logs an already registered phone in again, as the login screen does. */
	static void logIn(String phone) {
		ColleagueUserData data = new ColleagueUserData();
		data.setLoginphone(phone);
		data.setPassWord(DialogUtil.encryptPassword("pw" + phone));
		data.setOstype("01");
		TestBackend.Answer login = new TestBackend.Answer();
		ColleagueApi.getInstance().login(RuntimeEnvironment.getApplication(), data, login);
		assertTrue(TestBackend.await(login).success != null);
	}

	static ColleagueUser signIn(String phone) {
		return TestBackend.signIn(phone, "pw" + phone);
	}
}
