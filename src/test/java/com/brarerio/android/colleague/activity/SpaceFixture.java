package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.ReflectModelParser;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** Helpers of the colleague space tests: colleagues of one company, switching users, waiting for the UI. */
class SpaceFixture {

	static final String PASSWORD = "secret";

	/** Signs in phone as the first user of a new company. */
	static ColleagueUser owner(String phone) {
		return TestBackend.signIn(phone, PASSWORD);
	}

	/**
	 * A colleague in the company of ownerPhone: added on the HR side (no app screen adds staff), then he
	 * activates his phone and logs in as the app does (TestBackend.signIn; its company registration is
	 * refused for a known phone). He is the signed-in user afterwards.
	 */
	static ColleagueUser colleague(String ownerPhone, String phone, String name) {
		backend.Profile.addEmployee(ownerPhone, phone, name, "4");
		return TestBackend.signIn(phone, PASSWORD);
	}

	/** Logs an activated user in again as the login screen does; he is the signed-in user afterwards. */
	static ColleagueUser logIn(String phone) {
		ColleagueUserData data = new ColleagueUserData();
		data.setLoginphone(phone);
		data.setPassWord(DialogUtil.encryptPassword(PASSWORD));
		data.setOstype("01");
		TestBackend.Answer answer = new TestBackend.Answer();
		ColleagueApi.getInstance().login(RuntimeEnvironment.getApplication(), data, answer);
		assertTrue(TestBackend.await(answer).success != null);
		return CurrentUserHolder.getInstance().getCurrentUser();
	}

	/** The signed-in user follows userid, through the app's API. */
	static void follow(String userid) {
		RequestParams params = new RequestParams();
		params.put("authId", AppPrefs.getAuthId());
		params.put("touserid", userid);
		params.put("flag", "00");
		TestBackend.Answer answer = new TestBackend.Answer();
		ColleagueApi.getInstance().updateAttention(params, answer);
		assertTrue(TestBackend.await(answer).success != null);
	}

	/**
	 * 李四 (ownerPhone + 1) and 王五 (+ 2) join the company of 张三 (ownerPhone); 李四 follows 王五 and 张三,
	 * 王五 follows 李四 back. 李四 is signed in afterwards: friend 王五, following both, fan 王五.
	 */
	static ColleagueUser[] followers(String ownerPhone) {
		// Drops the last digit of ownerPhone and appends "2" and "3", so "13900070001" gives 李四
		// "13900070002" and 王五 "13900070003". The "+ 1" and "+ 2" in the method comment hold only
		// for an owner phone ending in 1.
		String phone = ownerPhone.substring(0, ownerPhone.length() - 1);
		ColleagueUser zhang = owner(ownerPhone);
		ColleagueUser li = colleague(ownerPhone, phone + "2", "李四");
		ColleagueUser wang = colleague(ownerPhone, phone + "3", "王五");
		// colleague() left 王五 signed in, so this is 王五 following 李四. Only after logIn below do the
		// follows come from 李四.
		follow(li.getUserid());
		logIn(phone + "2");
		follow(wang.getUserid());
		follow(zhang.getUserid());
		return new ColleagueUser[] { zhang, li, wang };
	}

	/** The signed-in user's photo wall as the app reads it (ListResponseCallback). */
	static ArrayList<Data> photoWall() throws Exception {
		RequestParams params = new RequestParams();
		params.put("authId", AppPrefs.getAuthId());
		params.put("userid", CurrentUserHolder.getInstance().getCurrentUser().getUserid());
		TestBackend.Answer answer = new TestBackend.Answer();
		ColleagueApi.getInstance().findAllPhotowall(params, answer);
		JSONArray array = ((JSONObject) TestBackend.await(answer).success).getJSONArray("data");
		ArrayList<Data> photos = new ArrayList<Data>();
		for (int i = 0; i < array.length(); i++) {
			Data photo = ReflectModelParser.fillModel(new Data(), array.getJSONObject(i));
			photo.isUserSelectedPic = true;
			photos.add(photo);
		}
		return photos;
	}

	/** Puts pictures of the uploaded picture files on the signed-in user's wall through the app's API. */
	static ArrayList<Data> addPhotos(String... descriptions) throws Exception {
		StringBuilder urls = new StringBuilder();
		JSONArray texts = new JSONArray();
		for (String description : descriptions) {
			// Each description gets its own 4x4 PNG, uploaded alone. URLs and descriptions are
			// collected in the same order, so the n-th description belongs to the n-th URL.
			File file = File.createTempFile("wall", ".png");
			ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
			TestBackend.Answer uploaded = new TestBackend.Answer();
			ColleagueApi.getInstance().uploadFiles(new File[] { file }, null, "01", uploaded);
			// The comma goes only between entries: two uploads give "u1,u2". With no descriptions,
			// an empty URL list and "[]" are sent.
			urls.append(urls.length() == 0 ? "" : ",").append(((JSONObject) TestBackend.await(uploaded).success).getString("urls"));
			texts.put(description);
		}
		RequestParams params = new RequestParams();
		params.put("authId", AppPrefs.getAuthId());
		params.put("photourls", urls.toString());
		params.put("photodescriptions", texts.toString());
		TestBackend.Answer added = new TestBackend.Answer();
		ColleagueApi.getInstance().addPhotowall(params, added);
		assertTrue(TestBackend.await(added).success != null);
		return photoWall();
	}

	/** The signed-in user's request to url with the key/value pairs given. */
	static TestBackend.Answer request(String url, String... pairs) {
		RequestParams params = new RequestParams();
		params.put("authId", AppPrefs.getAuthId());
		// Pairs are read as key, value, key, value. An odd count throws at the last key, which has
		// no value.
		for (int i = 0; i < pairs.length; i += 2) {
			params.put(pairs[i], pairs[i + 1]);
		}
		return TestBackend.send(url, params);
	}

	/** The intent as the started screen gets it: its extras are copies (Robolectric hands on the same objects). */
	static Intent handedOver(Intent intent) {
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		// The parcel must be rewound before reading; otherwise createFromParcel starts at the end
		// of what was written.
		parcel.setDataPosition(0);
		Intent copy = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return copy;
	}

	/** Runs the main looper, its clock going on 20 ms a step, until the condition holds (10 s at most). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// The 10 s limit is wall time. Each step also moves the looper clock 20 ms so delayed
		// posts fire, and the short sleep lets background threads answer.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("condition not met in time", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(5);
		}
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Taps the text of the dialog shown last (DialogUtil's confirm and option dialogs). */
	static void clickInDialog(String label) {
		// This fails with a NullPointerException if no dialog has been shown yet.
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView button = find(dialog.getWindow().getDecorView(), label);
		assertTrue("no " + label + " in the dialog", button != null);
		button.performClick();
	}

	/**
	 * Depth-first, parent before children, and the root itself counts. The first match wins.
	 */
	static <V extends View> V find(View view, Class<V> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				V found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The whole text must match exactly. The first TextView found depth-first is returned, even if
	 * a later one is the real button.
	 */
	static TextView find(View view, String label) {
		if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
