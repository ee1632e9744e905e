/*
 * Checks that a past event, favourited from its detail screen, later appears in a student's
 * favourites list. setUp starts the test backend, logs in a newly registered school account and
 * publishes two items from it, then registers a student who is not yet logged in. The test logs in
 * as the student, opens the past filter of ActivityMyEvent and opens the one listed item's detail
 * to favourite it. It then checks that a fresh ActivityMyEvent lists that item on its default
 * page.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityMyEventTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		SchoolFixture.registerSchool("星河大学", "13900060121", "teach21");
		// The publish calls below come after this login, so both items are posted from the school
		// account.
		SchoolFixture.login("13900060121", "teach21");
		SchoolFixture.publish("21", "11", "招聘宣讲会", "01", "");
		SchoolFixture.publish("21", "01", "软件工程师招聘", "01", "");
		// The student is only registered here; the test logs in as the student itself, after setUp
		// has finished publishing as the school.
		TestBackend.registerUser("13900060122", "study22");
	}

	@Test
	public void anActivityKeptFromThePastActivitiesShowsAmongTheFavouriteOnes() throws Exception {
		SchoolFixture.login("13900060122", "study22");
		ActivityMyEvent events = Robolectric.buildActivity(ActivityMyEvent.class).setup().get();
		// Clicking the past filter changes the selected page, so the list is read from
		// getSelectedItem rather than from a fixed view.
		events.findViewById(R.id.tv_myfavorites_prev_filter).performClick();
		// The page's view and its list rows are filled asynchronously, so each check polls instead
		// of asserting at once.
		assertTrue(SchoolFixture.poll(() -> events.getSelectedItem().getView() != null));
		final ListView past = (ListView) events.getSelectedItem().getView();
		// Only one of the two published items appears in the past list; its title is checked next.
		assertTrue(SchoolFixture.poll(() -> past.getAdapter().getCount() == 1));
		assertTrue(past.getAdapter().getItem(0).toString().startsWith("招聘宣讲会"));
		// A null view is enough for the click listener, which starts the detail screen with an
		// Intent that Robolectric records.
		past.performItemClick(null, 0, 0);
		Intent detail = shadowOf(events).getNextStartedActivity();
		ActivitySchoolActiveDetail info = Robolectric.buildActivity(ActivitySchoolActiveDetail.class, detail)
				.setup().get();
		info.findViewById(R.id.favorite_btn).performClick();
		// Waits for the latest dialog to close, which is taken as the end of the favourite request
		// before the list is reloaded.
		assertTrue(SchoolFixture.poll(() -> !ShadowDialog.getLatestDialog().isShowing()));

		// A new ActivityMyEvent with no filter clicked, so the favourited item must show on its
		// default page.
		final ActivityMyEvent again = Robolectric.buildActivity(ActivityMyEvent.class).setup().get();
		assertTrue(SchoolFixture.poll(() -> again.getSelectedItem().getView() != null));
		final ListView kept = (ListView) again.getSelectedItem().getView();
		assertTrue(SchoolFixture.poll(() -> kept.getAdapter().getCount() == 1));
		assertTrue(kept.getAdapter().getItem(0).toString().startsWith("招聘宣讲会"));
	}
}
