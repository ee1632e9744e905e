package com.brarerio.android.colleague.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Helpers of the feed list tests: items published through the app's API, list rows, dialogs, waiting. */
class FeedFixture {

	static final String LOG_TEXT = "今天完成了登录页的改版，修复了三个崩溃问题，下午和产品讨论了下个版本的需求。";

	/** A text share of the signed-in user, visible to all (SharePublisher's text request). */
	static void publishShare(String text) {
		publish("createShare", "contenttext", text, "title", "", "distype", "01", "showtype", "00");
	}

	/** A share of the signed-in user with a text and pictures (SharePublisher's request once the pictures are up). */
	static void publishPictures(String text, String... urls) {
		// One empty description per URL, as a JSON array: two URLs give [\"\",\"\"], and none
		// gives "[]" with an empty contentpicurl.
		String descriptions = "[" + String.join(",", java.util.Collections.nCopies(urls.length, "\"\"")) + "]";
		publish("createShare", "contenttext", text, "title", "", "distype", "03", "showtype", "00",
				"contentpicurl", String.join(",", urls), "contentpicdescrip", descriptions);
	}

	/** A text notice of the signed-in user (NoticePublisher's title request). */
	static void publishNotice(String title, String category) {
		publish("createNotice", "title", title, "contenttext", "", "distype", "01", "noticestype", category, "picurl", "");
	}

	/** A text work log of the signed-in user (LogPublisher's text request). */
	static void publishLog(String title, String text) {
		publish("createLog", "title", title, "contenttext", text, "distype", "01");
	}

	private static void publish(String method, String... pairs) {
		RequestParams params = params(pairs);
		TestBackend.Answer added = new TestBackend.Answer();
		// Any method other than createShare or createNotice goes to createLog.
		if (method.equals("createShare")) {
			ColleagueApi.getInstance().createShare(params, null, added);
		} else if (method.equals("createNotice")) {
			ColleagueApi.getInstance().createNotice(params, null, added);
		} else {
			ColleagueApi.getInstance().createLog(params, null, added);
		}
		assertTrue(TestBackend.await(added).success != null);
	}

	/** The signed-in user's request with the key/value pairs given. */
	static RequestParams params(String... pairs) {
		RequestParams params = new RequestParams();
		params.put("authId", AppPrefs.getAuthId());
		// Pairs are key, value alternately. An odd count throws at the last key.
		for (int i = 0; i < pairs.length; i += 2) {
			params.put(pairs[i], pairs[i + 1]);
		}
		return params;
	}

	/** The data list that url answers the signed-in user. */
	static JSONArray list(String url, String... pairs) throws Exception {
		// A failed request leaves success null, so this throws rather than returning an empty
		// list.
		return ((JSONObject) TestBackend.send(url, params(pairs)).success).getJSONArray("data");
	}

	/** Logs an activated user in again, as the login screen does. */
	static void logIn(String phone, String password) {
		ColleagueUserData data = new ColleagueUserData();
		data.setLoginphone(phone);
		data.setPassWord(DialogUtil.encryptPassword(password));
		data.setOstype("01");
		TestBackend.Answer answer = new TestBackend.Answer();
		ColleagueApi.getInstance().login(RuntimeEnvironment.getApplication(), data, answer);
		assertTrue(TestBackend.await(answer).success != null);
	}

	/** The activity's fragment of type once its view exists. */
	static <T extends Fragment> T fragment(final FragmentActivity activity, final Class<T> type) throws Exception {
		// The fragment is looked up again because the lambda's result is not kept.
		waitFor(() -> find(activity, type) != null);
		return find(activity, type);
	}

	private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			// A fragment that is added but has no view yet is skipped, so callers never get one
			// without views.
			if (type.isInstance(fragment) && fragment.getView() != null) {
				return type.cast(fragment);
			}
		}
		return null;
	}

	static int rows(ListView list) {
		// Header and footer rows are not counted. Without an adapter the count is 0.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static View row(ListView list, int i) {
		// i counts data rows only. getView with no convertView builds a fresh row view, not the
		// one on screen.
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The view shown last in a dialog. */
	static View dialog() {
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/** Clicks the view under root whose text is text. */
	static void clickText(View root, String text) {
		assertTrue("no " + text, click(root, text));
	}

	private static boolean click(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			// If a matching view has no click listener, performClick returns false and the search
			// goes on to later views with the same text.
			return root.performClick();
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			if (click(((ViewGroup) root).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	/** Runs the main looper (its clock too) until condition holds, 10 s at most. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("not reached in time", System.currentTimeMillis() < end);
			// idleFor moves the looper clock as well, so postDelayed work runs; idle() would not.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(5);
		}
	}
}
