/*
 * Checks that searching for a user's phone number shows that user's nickname. A teacher is
 * registered and logged in, and his profile gets a birthday through UserManager. A second user
 * then logs in and drives ActivitySousuo by typing the teacher's number and clicking search.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user search of the school layer: a number finds its user. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySousuoTest {

	@Test
	public void aUsersNumberFindsHim() throws Exception {
		TestBackend.start();
		SchoolFixture.registerSchool("星河大学", "13900090021", "teach21");
		SchoolFixture.login("13900090021", "teach21");
		final TestBackend.Answer saved = new TestBackend.Answer(); // his birthday, as the profile form saves it
		UserManager.getInstance().updateProfile(new JSONObject().put("birthday", "1985-06"), new ResultCallback() {
			@Override
			public void onResult(Object result) {
				saved.onSuccess(result);
			}
		});
		// Blocks until the profile update's callback has fired, so the later search runs against
		// the saved profile.
		TestBackend.await(saved);
		TestBackend.registerUser("13900090022", "study22");
		// The search runs as a different user from the one searched for.
		SchoolFixture.login("13900090022", "study22");
		ActivitySousuo search = Robolectric.buildActivity(ActivitySousuo.class).setup().get();
		((EditText) search.findViewById(R.id.et_sousuo)).setText("13900090021");
		search.findViewById(R.id.tv_sousuo_search).performClick();
		final TextView nickname = (TextView) search.findViewById(R.id.tv_nickname);
		// The nickname fills in asynchronously, so it is polled rather than asserted at once.
		assertTrue(SchoolFixture.poll(() -> "李老师".equals(nickname.getText().toString())));
	}
}
