package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.TestBackend.Answer;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.EnterpriseInfo;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import backend.BackendServer;

/** The school screens' test data, made through the app's own calls, and waiting for UI effects. */
class SchoolFixture {

	/** A school as ActivityAuthOrg registers it; its contact (a teacher) is activated with password. */
	static void registerSchool(String name, String phone, String password) {
		EnterpriseInfo info = new EnterpriseInfo();
		info.setName(name);
		info.setAbbreviation(name);
		info.setType("综合类");
		info.setScale("本科院校");
		info.setIndustry("");
		info.setPhone(phone);
		info.setMail("");
		info.setContactName("李老师");
		Answer registered = new Answer();
		// The school is registered first. Its contact phone must then pass the check-code step
		// before activation.
		ColleagueApi.getInstance().registerCompany(info, "", registered);
		assertTrue(TestBackend.await(registered).success != null);
		Answer sent = new Answer();
		ColleagueApi.getInstance().sendCheckCode(phone, sent);
		TestBackend.await(sent);
		Answer checked = new Answer();
		// The code is read from the backend because no message is actually sent.
		ColleagueApi.getInstance().checkCheckCode(phone, BackendServer.lastCheckCode(phone), checked);
		TestBackend.await(checked);
		Answer activated = new Answer();
		ColleagueApi.getInstance().activateUser(phone, DialogUtil.encrypt(password), activated);
		assertTrue(TestBackend.await(activated).success != null);
	}

	/** Logs in as the campus login screen does; returns the school layer's user. */
	static User login(String phone, String password) {
		Answer login = new Answer();
		ColleagueApi.getInstance().login(phone, password, login);
		assertNull(TestBackend.await(login).failure);
		final Answer loaded = new Answer();
		// Loads the school layer's user after login. publish() and getSchoolId() read UserManager,
		// so they need this done first.
		UserManager.getInstance().loadLoginedUser(new ResultCallback() {
			@Override
			public void onResult(Object result) {
				loaded.onSuccess(result);
			}
		});
		TestBackend.await(loaded);
		return UserManager.getInstance().getUser();
	}

	/** The signed-in teacher publishes on his school's board as the share form does; returns the answer. */
	static Object publish(String sfrm, String stype, String title, String showlev, String sdid) {
		User user = UserManager.getInstance().getUser();
		RequestParams params = new RequestParams();
		params.put("sfrm", sfrm);
		params.put("stype", stype);
		params.put("title", title);
		params.put("uid", user.uid + "");
		params.put("schid", UserManager.getInstance().getSchoolId());
		params.put("summary", title + "的正文");
		params.put("showlev", showlev);
		params.put("sdid", sdid);
		// A one-element array lets the callback hand back its result. Awaiting "done" makes sure
		// the result is set before it is returned.
		final Object[] answer = new Object[1];
		final Answer done = new Answer();
		UserManager.getInstance().publishShare(params, null, new ResultCallback() {
			@Override
			public void onResult(Object result) {
				answer[0] = result;
				done.onSuccess(result);
			}
		});
		TestBackend.await(done);
		return answer[0];
	}

	/** Taps the form's row, types the text in ActivityInput and hands its result back to the form. */
	static void type(Activity form, int row, String text) {
		form.findViewById(row).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
		ActivityInput input = Robolectric.buildActivity(ActivityInput.class, asked.intent).setup().get();
		((EditText) input.findViewById(R.id.edt_search)).setText(text);
		input.findViewById(R.id.btn_select).performClick();
		// The input screen's result is passed to the form by hand; it does not come back on its
		// own.
		shadowOf(form).receiveResult(asked.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
	}

	/** Runs the main looper until the condition holds (10 s at most); returns whether it did. */
	static boolean poll(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		// Returns false on timeout instead of failing, so callers wrap it in an assertion. The
		// looper runs before each check, so work already queued counts.
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(5);
		}
		return false;
	}
}
