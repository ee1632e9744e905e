/*
 * Checks RequestHelper's envelope handling against the in-process backend. Code "00" delivers the
 * whole answer object as success; any other code delivers the answer's msg as failure, and a
 * connection error delivers MyApplication.networkErrorMessage. The last test checks that
 * resolveUrl moves a request onto AppPrefs.serverUrl.
 */
package com.brarerio.android.colleague.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.TestBackend.Answer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	@Test
	public void successGetsTheAnswerAndFailureTheServersMessage() throws Exception {
		TestBackend.registerUser("13800000001", "secret1");

		RequestParams known = new RequestParams();
		known.put("loginphone", "13800000001");
		known.put("findflg", "01");
		// With findflg "01" the server answers only for activated accounts, and it puts
		// companynick beside the userid in the answer.
		Answer found = TestBackend.send("http://api.workmate.example/findUserIdByLoginphone", known);
		assertEquals("同事科技", ((JSONObject) found.success).getString("companynick"));

		RequestParams unknown = new RequestParams();
		unknown.put("loginphone", "13900000009");
		unknown.put("findflg", "01");
		// No account has this phone, so the server fails with its "not registered" message, and
		// success stays null.
		Answer missing = TestBackend.send("http://api.workmate.example/findUserIdByLoginphone", unknown);
		assertNull(missing.success);
		assertEquals("该手机号尚未注册", missing.failure);
	}

	@Test
	public void unreachableServerGivesTheNetworkMessage() {
		// Port 1 on the loopback address, where the request cannot reach a server.
		AppPrefs.serverUrl = "http://127.0.0.1:1/";
		Answer answer = TestBackend.send("http://api.workmate.example/sendCheckCode", new RequestParams());
		assertEquals(MyApplication.networkErrorMessage, answer.failure);
	}

	@Test
	public void urlKeepsItsPathOnTheConfiguredServer() {
		AppPrefs.serverUrl = "http://127.0.0.1:8080/";
		// resolveUrl replaces the scheme and host with the configured server and keeps the path
		// and the query.
		assertEquals("http://127.0.0.1:8080/jsp/PersonResume.jsp?userid=1",
				RequestHelper.resolveUrl("https://api.service.example/jsp/PersonResume.jsp?userid=1"));
	}
}
