/*
 * Checks two side effects of ColleagueApi.login against the test backend. The first is the device
 * place: it is read from the location.address system property and kept in AppPrefs as the address
 * cut after its district. The second is the application's push token, stored for the phone on the
 * server. A second test covers an unset location, a municipality address, and a token that no
 * login carried.
 */
package com.brarerio.android.colleague.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.TestBackend.Answer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Main;

/**
 * The saved-login path of ColleagueApi.login: before logging in it asks where the device is
 * (AppPrefs.ipInfoUrl) and keeps the place; after it, the push device token is registered
 * (AppPrefs.deviceTokenUrl).
 */
@RunWith(RobolectricTestRunner.class)
public class ColleagueApiTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	@After
	public void tearDown() {
		// Both values are process-wide, so they are reset after each test to keep them from
		// leaking into the next one.
		System.clearProperty("location.address");
		MyApplication.getInstance().appToken = null;
	}

	private static String place() {
		return AppPrefs.getIpExplain(RuntimeEnvironment.getApplication());
	}

	/**
	 * Polls the condition, idling the main looper between checks so posted callbacks run, and
	 * fails once 10 s have passed.
	 */
	private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	@Test
	public void loginKeepsThePlaceAndRegistersTheDeviceToken() throws Exception {
		TestBackend.registerUser("13900080701", "secret1");
		System.setProperty("location.address", "广东省深圳市南山区科技园");
		MyApplication.getInstance().appToken = "token-80701";

		Answer login = new Answer();
		ColleagueApi.getInstance().login("13900080701", "secret1", login);
		// Accepts a success answer, or any answer with no failure message.
		assertTrue(TestBackend.await(login).success != null || login.failure == null);
		// The kept place drops the street part: 广东省深圳市南山区科技园 becomes 广东省深圳市南山区.
		waitFor(() -> "广东省深圳市南山区".equals(place()));
		waitFor(() -> "token-80701".equals(Main.deviceTokenOf("13900080701")));
	}

	@Test
	public void unknownPlaceOrDeviceIsRefused() throws Exception {
		// no location known: nothing is kept
		Answer login = new Answer();
		ColleagueApi.getInstance().login("13900080702", "secret2", login);
		// The answer is not checked: this phone is never registered, and only the kept place
		// matters.
		TestBackend.await(login);
		assertEquals("", place());

		// a municipality is its own city
		System.setProperty("location.address", "北京市东城区东长安街");
		Answer again = new Answer();
		ColleagueApi.getInstance().login("13900080702", "secret2", again);
		TestBackend.await(again);
		waitFor(() -> "北京市北京市东城区".equals(place()));

		// a token no login from this device carried belongs to no one
		Answer token = new Answer();
		ColleagueApi.getInstance().registerDeviceTokens("token-unknown", token);
		assertEquals("请重新登录", TestBackend.await(token).failure);
		assertNull(Main.deviceTokenOf("13900080702"));
	}
}
