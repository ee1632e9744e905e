/*
 * Checks that a job posting a student marks as a favourite shows up in ActivityShoucang. Setup
 * registers a school whose teacher publishes two items on board 21 with second codes 01 and 20,
 * then registers a student. The test logs the student in and opens the second feed row in
 * ActivityInfoDetail. It presses favourite and then the share panel's copy-link entry. Finally it
 * opens the favourites screen and reads both of its list pages.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityShoucangTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		SchoolFixture.registerSchool("星河大学", "13900060091", "teach91");
		SchoolFixture.login("13900060091", "teach91");
		SchoolFixture.publish("21", "01", "软件工程师招聘", "01", "");
		SchoolFixture.publish("21", "20", "图书馆闭馆通知", "01", "");
		TestBackend.registerUser("13900060092", "study92");
	}

	@Test
	public void studentKeepsAJobOfferAmongHisFavouriteJobs() throws Exception {
		SchoolFixture.login("13900060092", "study92");
		ActivitySchool school = Robolectric.buildActivity(ActivitySchool.class).setup().get();
		final ListView feed = (ListView) school.getCurrentFragment().getView();
		// The feed fills asynchronously, so its row count is polled until both published items are
		// there.
		assertTrue(SchoolFixture.poll(() -> feed.getAdapter().getCount() == 2));
		assertTrue(feed.getAdapter().getItem(1).toString().startsWith("软件工程师招聘"));
		// Row 1 is the job offer, as the assertion above shows. The click starts
		// ActivityInfoDetail, and its intent is taken from the school's shadow.
		feed.performItemClick(null, 1, 1);
		Intent detail = shadowOf(school).getNextStartedActivity();
		ActivityInfoDetail info = Robolectric.buildActivity(ActivityInfoDetail.class, detail).setup().get();
		info.findViewById(R.id.favorite_btn).performClick();
		// Runs the main-thread work queued by the favourite click before the share button is
		// pressed.
		shadowOf(Looper.getMainLooper()).idle();
		info.findViewById(R.id.share_btn).performClick(); // the share panel's copy-link entry
		assertTrue(OnekeyShare.chooseCustomerLogo("复制链接"));
		ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copy-link entry puts the detail screen's url on the clipboard as its first item.
		assertEquals(info.url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		final ActivityShoucang favourites = Robolectric.buildActivity(ActivityShoucang.class).setup().get();
		// Advances the main looper clock by one second, so delayed tasks posted while the
		// favourites screen set up can run before its pages are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// fragments[1] holds the job favourites and fragments[0] the news favourites, as the
		// assertions below expect.
		final ListView jobs = (ListView) ((JobSpaceFragment) favourites.fragments[1]).getCurrentPage().getView();
		final ListView news = (ListView) ((JobSpaceFragment) favourites.fragments[0]).getCurrentPage().getView();
		assertTrue(SchoolFixture.poll(() -> jobs.getAdapter().getCount() == 1));
		assertTrue(jobs.getAdapter().getItem(0).toString().startsWith("软件工程师招聘"));
		// The library notice was published but never marked as a favourite, so the news page stays
		// empty.
		assertEquals(0, news.getAdapter().getCount());
	}
}
