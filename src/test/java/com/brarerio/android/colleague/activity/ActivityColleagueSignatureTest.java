/*
 * Tests the signature editor. save() opens it with a signature extra, types the new text and
 * presses the right navigation button. A successful save finishes the screen with result code 500
 * and updates the user model, and one's own space then shows the new text. With an expired auth
 * id, the server's refusal shows a toast, the screen stays open, and the description is left
 * unchanged.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.SpaceFixture.text;
import static com.brarerio.android.colleague.activity.SpaceFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.model.ColleagueUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Editing one's signature, opened from one's space. */
@RunWith(RobolectricTestRunner.class)
public class ActivityColleagueSignatureTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	static ActivityColleagueSignature save(String signature) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityColleagueSignature.class);
		// The extra is the literal string "null", not a missing or null extra.
		intent.putExtra("signature", "null");
		ActivityColleagueSignature activity = Robolectric.buildActivity(ActivityColleagueSignature.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.et_signature)).setText(signature);
		activity.findViewById(R.id.tv_nav_right).performClick();
		return activity;
	}

	@Test
	public void theSignatureIsSavedAndShownInTheSpace() throws Exception {
		ColleagueUser me = SpaceFixture.owner("13900030101");
		final ActivityColleagueSignature activity = save("潜心修佛");
		// Saving is asynchronous, and the screen finishing marks that the server accepted it.
		waitFor(activity::isFinishing);
		assertEquals(500, shadowOf(activity).getResultCode());
		assertEquals("潜心修佛", me.getDescrip());
		// Opening one's own space (null user id) reads the saved signature back from the server.
		assertEquals("潜心修佛", text(ActivityColleagueSpaceTest.space(null), R.id.signature));
	}

	@Test
	public void anExpiredLoginKeepsTheScreenAndTheOldSignature() throws Exception {
		ColleagueUser me = SpaceFixture.owner("13900030102");
		// Replacing the auth id makes the backend refuse the request.
		me.setAuthId("expired");
		final ActivityColleagueSignature activity = save("潜心修佛");
		waitFor(() -> ShadowToast.showedToast("请重新登录"));
		assertFalse(activity.isFinishing());
		// The description stays empty, as the owner fixture left it.
		assertEquals("", me.getDescrip());
	}
}
