package com.brarerio.android.colleague;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.DialogUtil;
import com.loopj.android.http.RequestParams;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * Starts the backend stand-in and points the app's server setting at it; sends requests through
 * the app's own request layer and waits on the main looper for their answer.
 */
public class TestBackend {

	/** What a DataCallback got. */
	public static class Answer implements DataCallback {
		public Object success;
		public Object failure;
		/**
		 * done is set on either outcome. await checks only done, so callers must test success or
		 * failure themselves.
		 */
		public boolean done;

		@Override
		public void onSuccess(Object result) {
			success = result;
			done = true;
		}

		@Override
		public void onFailure(Object result) {
			failure = result;
			done = true;
		}
	}

	public static void start() throws Exception {
		// Must be set before any request, since this is the server setting the app's requests go
		// to.
		AppPrefs.serverUrl = BackendServer.start();
		// Clears data left by earlier tests, so each test's phones start unregistered.
		BackendServer.reset();
	}

	public static Answer send(String url, RequestParams params) {
		Answer answer = new Answer();
		RequestHelper.send(url, params, answer);
		return await(answer);
	}

	public static Answer await(Answer answer) {
		long end = System.currentTimeMillis() + 10000;
		// Idling delivers callbacks posted to the main thread; the 5 ms sleep gives the request
		// threads time to answer.
		while (!answer.done && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early; the assertion below then fails unless the
				// answer had already arrived.
				break;
			}
		}
		assertTrue("no answer in time", answer.done);
		return answer;
	}

	/**
	 * Registers phone/password and logs in as the app's login screen does (ColleagueApi.login with
	 * the user's data), so CurrentUserHolder and AppPrefs hold the user; returns that user.
	 */
	public static ColleagueUser signIn(String phone, String password) {
		registerUser(phone, password);
		ColleagueUserData data = new ColleagueUserData();
		data.setLoginphone(phone);
		data.setPassWord(DialogUtil.encryptPassword(password));
		data.setOstype("01");
		Answer login = new Answer();
		ColleagueApi.getInstance().login(RuntimeEnvironment.getApplication(), data, login);
		// Only a non-null success counts. The user is then read from CurrentUserHolder, which the
		// login filled.
		assertTrue(await(login).success != null);
		return CurrentUserHolder.getInstance().getCurrentUser();
	}

	/** Registers a company whose first user, phone/password, is activated; returns nothing. */
	public static void registerUser(String phone, String password) {
		RequestParams company = new RequestParams();
		company.put("companyname", "同事科技有限公司");
		company.put("companynick", "同事科技");
		company.put("name", "张三");
		company.put("loginphone", phone);
		// The code, check and activation steps below depend on this order. Only the activation's
		// outcome is asserted.
		send("http://api.workmate.example/registeredCompany", company);
		Answer sent = new Answer();
		ColleagueApi.getInstance().sendCheckCode(phone, sent);
		await(sent);
		Answer checked = new Answer();
		// Uses the code the backend issued to phone in the sendCheckCode call above.
		ColleagueApi.getInstance().checkCheckCode(phone, BackendServer.lastCheckCode(phone), checked);
		await(checked);
		Answer activated = new Answer();
		ColleagueApi.getInstance().activateUser(phone, DialogUtil.encrypt(password), activated);
		assertTrue(await(activated).success != null);
	}
}
