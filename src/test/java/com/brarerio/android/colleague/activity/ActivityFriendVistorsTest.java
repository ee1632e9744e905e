/*
 * Checks the visitor log of a space. Colleagues record visits through the server, and the owner's
 * visitor list shows each visitor once, newest first, with a running count.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.SpaceFixture.text;
import static com.brarerio.android.colleague.activity.SpaceFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.model.ColleagueUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Who visited my space, how often. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFriendVistorsTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	/**
	 * Records a visit to the space of userid by whoever is signed in, calling the server directly.
	 */
	static void visit(String userid) {
		SpaceFixture.request("http://api.workmate.example/saveorupdateVisitors", "hostuserid", userid);
	}

	@Test
	public void listsVisitorsLatestFirstWithTheirVisits() throws Exception {
		// Each visit follows the creation of a colleague; the expected counts are two for the
		// first colleague and one for the second.
		ColleagueUser owner = SpaceFixture.owner("13900030041");
		SpaceFixture.colleague("13900030041", "13900030042", "李四");
		visit(owner.getUserid());
		visit(owner.getUserid());
		SpaceFixture.colleague("13900030041", "13900030043", "王五");
		visit(owner.getUserid());
		SpaceFixture.logIn("13900030041");
		visit(owner.getUserid()); // one's own visit is not one

		ActivityFriendVistors activity = Robolectric.buildActivity(ActivityFriendVistors.class).setup().get();
		final ListView list = activity.findViewById(R.id.visitors_list_view);
		// Two rows, not three: the owner's own visit adds no row.
		waitFor(() -> list.getAdapter().getCount() == 2);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("王五", text(first, R.id.user_name_text));
		// The latest visitor sorts first with one visit; the earlier one follows with two.
		assertEquals("累计:1", text(first, R.id.visits_count_text));
		assertEquals("累计:2", text(list.getAdapter().getView(1, null, list), R.id.visits_count_text));
	}
}
