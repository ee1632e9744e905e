/*
 * Tests the base info screen and its editor. edit() opens the editor with a field name and that
 * field's current content, types a value and presses save. baseInfo() opens the info screen and
 * waits for its record. The tests check the signed-in user's record, an English name that changes
 * at once, and an important field sent for review once and refused a second time without changing
 * the shown value. They also check that empty input is refused locally and that a phone number
 * held by another account is refused.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Base info (menu tile 基本信息) and its edit screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivityEditBaseInfoTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	/**
	 * Polls for up to 10 seconds. Each round drains the main looper so posted callbacks and
	 * delivered results run, then sleeps 5 ms. After the deadline it checks once more, so a
	 * condition met at the last moment still passes.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		assertTrue("condition not met in time", condition.getAsBoolean());
	}

	static ActivityEditBaseInfo edit(String name, String content, String typed) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityEditBaseInfo.class);
		// The "name" extra selects which field is edited, for example 英文名 or 毕业院校.
		intent.putExtra("name", name);
		intent.putExtra("content", content);
		ActivityEditBaseInfo activity = Robolectric.buildActivity(ActivityEditBaseInfo.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.name)).setText(typed);
		activity.findViewById(R.id.save).performClick();
		return activity;
	}

	static ActivityBaseInfo baseInfo() throws InterruptedException {
		final ActivityBaseInfo activity = Robolectric.buildActivity(ActivityBaseInfo.class).setup().get();
		// The record is loaded asynchronously, and a non-null baseInfo shows it has arrived.
		waitFor(() -> activity.baseInfo != null);
		return activity;
	}

	static String text(ActivityBaseInfo activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void baseInfoShowsTheSignedInUsersRecord() throws Exception {
		TestBackend.signIn("13900040001", "secret1");
		ActivityBaseInfo activity = baseInfo();
		assertEquals("张三", text(activity, R.id.text_base_name));
		assertEquals("13900040001", text(activity, R.id.text_base_phone));
		assertEquals("同事科技有限公司", text(activity, R.id.text_base_department));
		assertEquals("无", text(activity, R.id.text_base_member));
	}

	@Test
	public void englishNameIsChangedAtOnce() throws Exception {
		TestBackend.signIn("13900040002", "secret2");
		final ActivityEditBaseInfo activity = edit("英文名", "", "Tom");
		waitFor(activity::isFinishing);
		assertEquals("修改成功,重新登录生效!", ShadowToast.getTextOfLatestToast());
		// The new name is read back from a freshly opened info screen.
		assertEquals("Tom", text(baseInfo(), R.id.text_base_english));
	}

	@Test
	public void importantChangeWaitsForReviewAndIsNotSubmittedTwice() throws Exception {
		TestBackend.signIn("13900040003", "secret3");
		final ActivityEditBaseInfo first = edit("毕业院校", "", "北京大学");
		waitFor(first::isFinishing);
		assertEquals("已提交后台审核!", ShadowToast.getTextOfLatestToast());

		final ActivityEditBaseInfo second = edit("毕业院校", "", "清华大学");
		// A second submission while the first is still pending is refused, and the screen stays
		// open.
		waitFor(() -> "请勿重复提交审核!".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(second.isFinishing());
		// not changed until reviewed
		assertEquals("", text(baseInfo(), R.id.text_base_school));
	}

	@Test
	public void emptyInputAndRejectedChangesKeepTheScreen() throws Exception {
		// This account is only registered, so the signed-in account can try to take its phone
		// number.
		TestBackend.registerUser("13900040004", "secret4");
		TestBackend.signIn("13900040005", "secret5");
		ActivityEditBaseInfo empty = edit("当前住址", "", "");
		// Empty input is refused at once, so the toast is checked without waiting.
		assertEquals("输入不能为空!", ShadowToast.getTextOfLatestToast());
		assertFalse(empty.isFinishing());

		// another account's phone number
		ShadowToast.reset();
		final ActivityEditBaseInfo taken = edit("手机号码", "13900040005", "13900040004");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(MyApplication.networkErrorMessage, ShadowToast.getTextOfLatestToast());
		assertFalse(taken.isFinishing());
	}
}
