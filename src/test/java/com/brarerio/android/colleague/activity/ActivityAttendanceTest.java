/*
 * Tests ActivityAttendance against the backend. signInWithPlace gives each user an attendance
 * place, and open waits until the screen has shown the day's status and the area tip. Taps on
 * status_ll clock in or out, or record the place. The tests then check the status text, the rows
 * of mine_record_lv, and the day history chosen through the date picker. Every wait pumps the main
 * looper until a condition holds or 10 seconds pass.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.loopj.android.http.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.Callable;

/**
 * Clocking in and out at the attendance place (the location stand-in reports 116.404,39.915), the
 * day's history, and recording a place outside the area.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityAttendanceTest {

	@Before
	public void setUp() throws Exception {
		// A fresh backend per test, so each user starts with no attendance records.
		TestBackend.start();
	}

	@Test
	public void clocksInThenOutInsideTheArea() throws Exception {
		// The place equals the reported location, so the screen is expected to say the user is
		// inside the area.
		signInWithPlace("13900050101", "116.404,39.915");
		final ActivityAttendance activity = open();
		assertEquals("您已进入打卡区域", text(activity, R.id.tip_tv));

		// The first tap clocks in and adds one record. The second tap clocks out and adds a second
		// one.
		activity.findViewById(R.id.status_ll).performClick();
		waitForStatus(activity, "上班中");
		assertEquals(1, rows(activity));

		activity.findViewById(R.id.status_ll).performClick();
		waitForStatus(activity, "已下班");
		assertEquals(2, rows(activity));
	}

	@Test
	public void historyShowsThePickedDaysRecords() throws Exception {
		signInWithPlace("13900050102", "116.404,39.915");
		final ActivityAttendance activity = open();
		// Clocks in first, so today's history has exactly one record to show.
		activity.findViewById(R.id.status_ll).performClick();
		waitForStatus(activity, "上班中");

		// Picking today is expected to fill day_list_lv with one "已打卡" row and show the history
		// layout.
		pick(activity, Calendar.getInstance());
		final ListView day = (ListView) activity.findViewById(R.id.day_list_lv);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return day.getAdapter() != null && day.getAdapter().getCount() == 1;
			}
		});
		assertEquals(View.VISIBLE, activity.findViewById(R.id.history_layout_ll).getVisibility());
		assertEquals("已打卡", ((TextView) day.getAdapter().getView(0, null, day).findViewById(R.id.attend_status)).getText().toString());

		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		// Yesterday has no records, so the test waits for the "暂无当日打卡记录!" toast and then expects
		// the day list to be GONE.
		pick(activity, yesterday);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "暂无当日打卡记录!".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals(View.GONE, day.getVisibility());
	}

	@Test
	public void outsideTheAreaTheTapRecordsThePlaceWithANote() throws Exception {
		signInWithPlace("13900050103", "121.47,31.23"); // the place is in Shanghai, the phone in Beijing
		final ActivityAttendance activity = open();
		assertEquals("尚未进入打卡区域，只能记录当前位置", text(activity, R.id.tip_tv));

		// Outside the area, the tap opens a dialog showing the current address. The note is typed
		// into input_view, and the test submits through the view with id cancel_view.
		activity.findViewById(R.id.status_ll).performClick();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals("北京市东城区东长安街", ((TextView) dialog.findViewById(R.id.content_view)).getText().toString());
		((TextView) dialog.findViewById(R.id.input_view)).setText("外出拜访客户");
		dialog.findViewById(R.id.cancel_view).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(activity) == 1;
			}
		});
		assertEquals("位置记录成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("未上班", text(activity, R.id.activity_attendance_status_tv)); // a recorded place is no clock
		// The recorded place is listed as an "已记录" row carrying the address shown in the dialog.
		ListView list = (ListView) activity.findViewById(R.id.mine_record_lv);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("已记录", ((TextView) row.findViewById(R.id.attend_status)).getText().toString());
		assertEquals("北京市东城区东长安街", ((TextView) row.findViewById(R.id.attend_address)).getText().toString());
	}

	@Test
	public void aScreenThatMissedAClockCannotClockTheSameStepAgain() throws Exception {
		signInWithPlace("13900050104", "116.404,39.915");
		// Two screens both load while the status is "未上班". After the other screen clocks in, the
		// stale screen taps again for the same step.
		ActivityAttendance stale = open();
		ActivityAttendance other = open();
		other.findViewById(R.id.status_ll).performClick();
		waitForStatus(other, "上班中");

		stale.findViewById(R.id.status_ll).performClick(); // still thinks nobody clocked in
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The stale tap is expected to fail with the app's network error toast and to
				// leave its status unchanged.
				return MyApplication.networkErrorMessage.equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals("未上班", text(stale, R.id.activity_attendance_status_tv));
		RequestParams params = new RequestParams();
		params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		// The backend's attendance count for the user is still "1", so the repeated clock-in was
		// not stored.
		assertEquals("1", ((org.json.JSONObject) TestBackend.send("http://x/findCountOfAttend", params).success).getString("count"));
	}

	/** Signs in a user whose attendance place is place ("longitude,latitude"), saved as his profile. */
	private static void signInWithPlace(String phone, String place) {
		// The password is derived from the phone, for example "pw13900050101".
		TestBackend.signIn(phone, "pw" + phone);
		RequestParams params = new RequestParams();
		params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		// attendaddress holds the place as "longitude,latitude", the order the location report
		// uses.
		params.put("attendaddress", place);
		assertTrue(TestBackend.send("http://x/updateUserAllInfo", params).success != null);
	}

	/** Opens the screen and waits until the first fix loaded the day's status. */
	private static ActivityAttendance open() throws Exception {
		final ActivityAttendance activity = Robolectric.buildActivity(ActivityAttendance.class).setup().get();
		// Waits for the day's status first, then for the status text block and a non-empty tip.
		// Together these show that the first location fix has been handled.
		waitForStatus(activity, "未上班");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.findViewById(R.id.status_text_ll).getVisibility() == View.VISIBLE
						&& text(activity, R.id.tip_tv).length() > 0;
			}
		});
		return activity;
	}

	/** Picks day in the history date picker. */
	private static void pick(ActivityAttendance activity, Calendar day) {
		// center_iv opens the activity's datePicker. Its content view must hold the DatePicker as
		// a direct child.
		activity.findViewById(R.id.center_iv).performClick();
		ViewGroup content = (ViewGroup) activity.datePicker.getContentView();
		DatePicker picker = find(content, DatePicker.class);
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		// Child 0 is taken as the button row, and its "确定" label is checked at index 1 before
		// clicking, so a changed layout fails with a clear message. The picker must have closed
		// after the click.
		ViewGroup buttons = (ViewGroup) content.getChildAt(0);
		assertEquals("确定", ((TextView) buttons.getChildAt(1)).getText().toString());
		buttons.getChildAt(1).performClick();
		assertFalse(activity.datePicker.isShowing());
	}

	/**
	 * Looks only at direct children, not nested ones, and returns the first match. It throws an
	 * AssertionError when none fits.
	 */
	private static <T> T find(ViewGroup group, Class<T> type) {
		for (int i = 0; i < group.getChildCount(); i++) {
			if (type.isInstance(group.getChildAt(i))) {
				return type.cast(group.getChildAt(i));
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	private static int rows(ActivityAttendance activity) {
		ListView list = (ListView) activity.findViewById(R.id.mine_record_lv);
		// A hidden list or one with no adapter counts 0 rows. Otherwise footer views are
		// subtracted, but not headers.
		return list.getVisibility() != View.VISIBLE || list.getAdapter() == null ? 0
				: list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	private static String text(ActivityAttendance activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void waitForStatus(final ActivityAttendance activity, final String status) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return status.equals(text(activity, R.id.activity_attendance_status_tv));
			}
		});
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		// Checks before waiting, so a condition that already holds returns at once. Each retry
		// runs the main looper's pending work and sleeps 5 ms for network replies.
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}
}
