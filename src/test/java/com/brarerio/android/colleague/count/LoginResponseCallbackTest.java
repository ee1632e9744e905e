/*
 * Checks that a successful login stores the authId the server issued in AppPrefs, and that the
 * server accepts that id on a later request. It also checks that a wrong password yields the
 * server's own message as the failure.
 */
package com.brarerio.android.colleague.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.TestBackend.Answer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginResponseCallbackTest {

	@Before
	public void setUp() throws Exception {
		// Each test starts the backend and registers the same phone, so both tests log in to a
		// known account.
		TestBackend.start();
		TestBackend.registerUser("13800000003", "secret3");
	}

	@Test
	public void loginKeepsTheAuthIdThatTheServerGave() {
		Answer login = new Answer();
		ColleagueApi.getInstance().login("13800000003", "secret3", login);
		// The authId is read only after the login answer has arrived.
		TestBackend.await(login);
		String authId = AppPrefs.getAuthId();
		assertFalse(authId == null || authId.isEmpty());

		// the server knows the session the app now holds
		RequestParams params = new RequestParams();
		params.put("authId", authId);
		assertNotNull(TestBackend.send("http://api.sharehub.example/findAllMyShareList", params).success);
	}

	@Test
	public void wrongPasswordFailsWithTheServersMessage() {
		Answer login = new Answer();
		ColleagueApi.getInstance().login("13800000003", "wrong", login);
		assertEquals("用户名或者密码错误", TestBackend.await(login).failure);
	}
}
