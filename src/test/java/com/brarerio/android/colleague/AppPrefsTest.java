/*
 * Checks that AppPrefs keeps the SMS countdown apart for each phone number, and the praise state
 * apart for each item and for each item and type code, using Robolectric's application context.
 */
package com.brarerio.android.colleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

	@Test
	public void smsCountdownIsKeptPerPhone() {
		Context context = RuntimeEnvironment.getApplication();
		// A phone with nothing saved reads as -1. After 42 is saved for the ...04 number, only
		// that number reads 42, and ...05 still reads -1.
		assertEquals(-1, AppPrefs.loadCountdown(context, "13800000004"));
		AppPrefs.saveRegisterCountdown(context, 42, "13800000004");
		assertEquals(42, AppPrefs.getCodeTime(context, "13800000004"));
		assertEquals(-1, AppPrefs.loadCountdown(context, "13800000005"));
	}

	@Test
	public void praiseStateIsKeptPerItemAndType() {
		Context context = RuntimeEnvironment.getApplication();
		AppPrefs.setPraiseState(context, "news1", 1);
		assertEquals(1, AppPrefs.getPraiseState(context, "news1"));
		assertEquals(0, AppPrefs.getPraiseState(context, "news2"));

		// The type-coded form marks news1 as praised for "00" only, so the same item under "02"
		// still reads false.
		AppPrefs.setPraiseState(context, "news1", "00", true);
		assertTrue(AppPrefs.isPraised(context, "news1", "00"));
		assertFalse(AppPrefs.isPraised(context, "news1", "02"));
	}
}
