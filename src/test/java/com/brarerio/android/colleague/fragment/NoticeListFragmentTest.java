/*
 * Checks the notices tab of ActivityMain against the in-process backend. Notices are published
 * through FeedFixture's publishNotice by whichever account is signed in, and the list is read
 * through the pull-to-refresh list's inner ListView. Every check first polls with waitFor until
 * the expected row count appears, because loading is asynchronous.
 */
package com.brarerio.android.colleague.fragment;

import static com.brarerio.android.colleague.fragment.FeedFixture.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.activity.ActivityMain;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The company's notices, the main screen's first tab. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListFragmentTest {

	/**
	 * The first account registers the company and stays signed in, so publishNotice in each test
	 * posts as it; 李四 is added to the same company, so he can read those notices.
	 */
	@Before
	public void twoColleagues() throws Exception {
		TestBackend.start();
		TestBackend.signIn("13900012001", "pw12001");
		backend.Profile.addEmployee("13900012001", "13900012002", "李四", "4");
	}

	/**
	 * The colleague sees both notices newest first, each with its category label, its department
	 * and an unread marker.
	 */
	@Test
	public void noticesAreListedUnreadWithTheirCategory() throws Exception {
		publishNotice("年会通知", "1");
		publishNotice("转发：行业报告", "08"); // a forward (ActivityJBCreateShare type 5)
		// The account switches to the colleague before the screen opens, so the list is what he
		// sees.
		TestBackend.signIn("13900012002", "pw12002");
		final ListView list = notices().listView.getRefreshableView();

		waitFor(() -> rows(list) == 2);
		// The forward was published last, so it is the first row.
		View first = row(list, 0);
		assertEquals("转发：行业报告", text(first, R.id.tv_notification_title));
		// A forward shows a different category label from a notice published with category "1".
		assertEquals("员工原创", text(first, R.id.tv_notify_type));
		View second = row(list, 1);
		assertEquals("工作", text(second, R.id.tv_notify_type));
		assertEquals("同事科技有限公司", text(second, R.id.tv_notify_department));
		// The unread marker shows because the colleague has not opened this notice.
		assertEquals(View.VISIBLE, second.findViewById(R.id.iv_notification_unread).getVisibility());
	}

	@Test
	public void categoryFilterAppliesToOneLoad() throws Exception {
		publishNotice("年会通知", "1");
		publishNotice("篮球赛报名", "2");
		final NoticeListFragment fragment = notices();
		final ListView list = fragment.listView.getRefreshableView();
		waitFor(() -> rows(list) == 2);
		// Clicking a row's read layout opens the category picker dialog.
		row(list, 0).findViewById(R.id.layout_notification_read).performClick();
		ListView categories = find(dialog(), ListView.class);
		for (int i = 0; i < categories.getCount(); i++) {
			// Only index 1 stays checked, so the reload keeps only the notice published with
			// category "2".
			categories.setItemChecked(i, i == 1); // 生活 only
		}
		clickText(dialog(), "确定");

		waitFor(() -> rows(list) == 1);
		assertEquals("篮球赛报名", text(row(list, 0), R.id.tv_notification_title));
		fragment.listView.setRefreshing(true); // the next pull shows all again
		waitFor(() -> rows(list) == 2);
	}

	@Test
	public void authorDeletesHisNoticeByLongPress() throws Exception {
		publishNotice("作废的通知", "1");
		publishNotice("有效的通知", "1");
		final ListView list = notices().listView.getRefreshableView();
		waitFor(() -> rows(list) == 2);
		// Row 1 is the older notice, the one published first.
		row(list, 1).findViewById(R.id.layout_notification_item).performLongClick();
		clickText(dialog(), "确定");

		waitFor(() -> rows(list) == 1);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// Reading the server's notice list as the colleague shows that the deletion reached the
		// server.
		TestBackend.signIn("13900012002", "pw12002");
		JSONArray seen = list("http://api.notices.example/findAllNoticesList");
		assertEquals(1, seen.length());
		assertEquals("有效的通知", seen.getJSONObject(0).getString("title"));
	}

	/** Opens the main screen; its notice tab. */
	private static NoticeListFragment notices() throws Exception {
		// Builds a new ActivityMain on each call, so every caller gets a freshly loaded tab.
		return fragment(Robolectric.buildActivity(ActivityMain.class).setup().get(), NoticeListFragment.class);
	}
}
