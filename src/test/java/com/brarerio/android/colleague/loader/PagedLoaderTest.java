/*
 * Runs PagedLoader against the in-process backend. The test registers and logs in one user and
 * creates twelve shares. It then loads page after page until the server reports a page past the
 * end. Each load reports to the Answer set as loader.listener, and the test waits on that Answer.
 */
package com.brarerio.android.colleague.loader;

import static org.junit.Assert.assertEquals;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.TestBackend.Answer;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.model.ShareModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagedLoaderTest {

	@Test
	public void pagesFillModelsUntilThePastTheEndFailure() throws Exception {
		TestBackend.start();
		TestBackend.registerUser("13800000002", "secret2");
		// Awaiting login first makes sure the session id exists; authParams reads it back from
		// AppPrefs.getAuthId for each later request.
		TestBackend.await(login("13800000002", "secret2"));
		// Twelve shares are two pages of PAGE_SIZE 10.
		for (int i = 1; i <= 12; i++) {
			RequestParams share = new RequestParams();
			share.put("authId", AppPrefs.getAuthId());
			share.put("title", "title " + i);
			share.put("contenttext", "share " + i);
			share.put("distype", "01");
			Answer added = new Answer();
			ColleagueApi.getInstance().createShare(share, null, added);
			TestBackend.await(added);
		}

		// The host is ignored by the server, which dispatches on the last path segment,
		// findAllMyShareList.
		PagedLoader loader = new PagedLoader("http://api.sharehub.example/findAllMyShareList");
		loader.setModel(new ShareModel());
		Answer first = new Answer();
		// A fresh Answer is set before each load, so each await sees only that load's result.
		loader.listener = first;
		loader.load(false, authParams());
		TestBackend.await(first);
		// The first page holds 10 items; totalPages = (12 + 10 - 1) / 10 = 2.
		assertEquals(10, loader.items.size());
		// The list is newest first, so share 12 leads.
		assertEquals("share 12", ((ShareModel) loader.items.get(0)).getContenttext());
		assertEquals("张三", ((ShareModel) loader.items.get(0)).getName());
		assertEquals(2, loader.pager.totalPages);

		Answer second = new Answer();
		loader.listener = second;
		// load(true) requests the next page and appends it: 10 + 2 = 12 items, with the oldest
		// share last at index 11.
		loader.load(true, authParams());
		TestBackend.await(second);
		assertEquals(12, loader.items.size());
		assertEquals("share 1", ((ShareModel) loader.items.get(11)).getContenttext());

		Answer past = new Answer();
		loader.listener = past;
		// A third page is asked for, but 3 > totalPages 2, so the server's page() fails and its
		// message reaches the listener.
		loader.load(true, authParams());
		assertEquals("输入页码超出范围", TestBackend.await(past).failure);
	}

	private static Answer login(String phone, String password) {
		Answer answer = new Answer();
		ColleagueApi.getInstance().login(phone, password, answer);
		return answer;
	}

	private static RequestParams authParams() {
		RequestParams params = new RequestParams();
		params.put("authId", AppPrefs.getAuthId());
		return params;
	}
}
