/*
 * Tests the attendance screen's map tap, with the phone's position supplied as system properties
 * that tearDown clears so they do not carry into other tests. The map screen is built from the
 * intent the tap started. A loop then idles the main looper until the map reports loaded with a
 * nonzero latitude, or ten seconds pass.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tap on the attendance map opens the map screen, which centres on the phone's position. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMapTest {

	@After
	public void tearDown() {
		System.clearProperty("location.latitude");
		System.clearProperty("location.longitude");
	}

	@Test
	public void attendanceMapTapOpensTheMapAtThePhonesPosition() throws Exception {
		TestBackend.start();
		TestBackend.signIn("13900050301", "pw0301");
		// The map screen is expected to report exactly these coordinates, within 1e-9.
		System.setProperty("location.latitude", "31.23");
		System.setProperty("location.longitude", "121.47");
		ActivityAttendance attendance = Robolectric.buildActivity(ActivityAttendance.class).setup().get();
		attendance.findViewById(R.id.map_mv).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ActivityMap.class.getName(), next.getComponent().getClassName());

		ActivityMap map = Robolectric.buildActivity(ActivityMap.class, next).setup().get();
		long end = System.currentTimeMillis() + 10000;
		// A latitude of 0 counts as not yet located. The loop ends on timeout as well, and the
		// assertions after it then fail.
		while ((!map.mapLoaded || map.latitude == 0) && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		assertTrue(map.mapLoaded);
		assertEquals(31.23, map.latitude, 1e-9);
		assertEquals(121.47, map.longitude, 1e-9);
		// The back button must finish the map screen.
		map.findViewById(R.id.back_btn).performClick();
		assertTrue(map.isFinishing());
	}
}
