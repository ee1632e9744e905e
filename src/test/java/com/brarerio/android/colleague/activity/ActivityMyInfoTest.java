/*
 * Tests the profile form ActivityMyInfo against the test backend. In the first test, a nickname
 * typed for a row appears on the form and later comes back from a fresh login. In the second, a
 * place is chosen level by level in ActivityListSelection and returned to the form as an activity
 * result. The test then checks the stored location code and the names the reopened form shows for
 * it.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The profile form: a field typed in ActivityInput comes back into it and is saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMyInfoTest {

	@Test
	public void aTypedNickComesBackAndShowsAfterANewLogin() throws Exception {
		TestBackend.start();
		TestBackend.registerUser("13900090011", "study11");
		SchoolFixture.login("13900090011", "study11");
		ActivityMyInfo info = Robolectric.buildActivity(ActivityMyInfo.class).setup().get();
		// SchoolFixture.type goes through the row's input screen, so the label only changes once
		// that result reaches the form.
		SchoolFixture.type(info, R.id.tvnick_row, "小张");
		assertEquals("小张", ((TextView) info.findViewById(R.id.tvnick)).getText().toString());

		// Saving is asynchronous, so the test polls with repeated logins until the server returns
		// the new nick.
		assertTrue(SchoolFixture.poll(() -> "小张".equals(SchoolFixture.login("13900090011", "study11").nick)));
		// The polling login also replaces the user held by UserManager, so the local copy must
		// show the nick as well.
		assertEquals("小张", UserManager.getInstance().getUser().nick);
	}

	@Test
	public void aPickedPlaceShowsByItsNameWhenTheFormIsOpenedAgain() throws Exception {
		TestBackend.start();
		TestBackend.registerUser("13900090012", "study12");
		SchoolFixture.login("13900090012", "study12");
		// The controller is kept so the form's lifecycle can be driven to destroy later.
		ActivityController<ActivityMyInfo> info = Robolectric.buildActivity(ActivityMyInfo.class).setup();
		info.get().findViewById(R.id.location_row).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(info.get()).getNextStartedActivityForResult();
		ActivityListSelection places = Robolectric.buildActivity(ActivityListSelection.class, asked.intent).setup().get();
		// Each name is clicked on the list as it stands after the previous click. One name is
		// listed twice because the same text is chosen at two successive levels before the
		// district.
		for (String place : new String[] { "上海市", "上海市", "徐汇区" }) {
			ListView list = (ListView) places.findViewById(R.id.list_selection);
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				// getView with a null convertView builds a fresh row from the adapter's current
				// data, so the loop sees the new level after each click.
				TextView row = (TextView) list.getAdapter().getView(i, null, list);
				if (place.equals(row.getText().toString())) {
					row.performClick();
					break;
				}
			}
		}
		// Robolectric does not pass results between activities, so the picker's result code and
		// Intent are handed to the form here.
		shadowOf(info.get()).receiveResult(asked.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
		info.pause().stop().destroy();
		// The server keeps a code for the location rather than the names shown; polling allows for
		// the asynchronous save.
		assertTrue(SchoolFixture.poll(() -> "310104".equals(SchoolFixture.login("13900090012", "study12").location)));

		ActivityMyInfo again = Robolectric.buildActivity(ActivityMyInfo.class).setup().get();
		// The reopened form turns the stored code back into names joined by a space.
		assertEquals("上海市 徐汇区", ((TextView) again.findViewById(R.id.location)).getText().toString());
	}
}
