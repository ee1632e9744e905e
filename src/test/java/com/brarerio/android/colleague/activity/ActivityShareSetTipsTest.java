/*
 * Drives ActivityShareSetTips against the test backend, which is started before each test.
 * describe builds the screen with a one-photo list, types a description and presses save, and each
 * test then waits on the outcome. The first test expects the activity to finish with result code
 * 10 and the server to hold the trimmed text. The second deletes the photo on the server first and
 * expects the screen to stay open with the server's error toast.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.SpaceFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.model.Data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Describing a photo of the wall (PhotoWallShareClickListener opens it with type 10). */
@RunWith(RobolectricTestRunner.class)
public class ActivityShareSetTipsTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	/**
	 * Position 0 picks the only photo in the list. The save click happens before returning, so
	 * callers only wait for its outcome.
	 */
	static ActivityShareSetTips describe(ArrayList<Data> photos, String text) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShareSetTips.class);
		intent.putExtra("data", photos);
		intent.putExtra("position", 0);
		intent.putExtra("type", 10);
		ActivityShareSetTips activity = Robolectric.buildActivity(ActivityShareSetTips.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.et_description)).setText(text);
		activity.findViewById(R.id.btn_save).performClick();
		return activity;
	}

	@Test
	public void aSavedPhotosDescriptionIsChangedOnTheServer() throws Exception {
		SpaceFixture.owner("13900030071");
		final ActivityShareSetTips activity = describe(SpaceFixture.addPhotos("海边"), "  山顶 ");
		waitFor(activity::isFinishing);
		assertEquals(10, shadowOf(activity).getResultCode());
		// The text was typed as "  山顶 " with surrounding spaces, so this checks that the server
		// stores it trimmed.
		assertEquals("山顶", SpaceFixture.photoWall().get(0).getPhotodescription());
	}

	@Test
	public void aPhotoDeletedMeanwhileKeepsTheScreenWithTheServersMessage() throws Exception {
		SpaceFixture.owner("13900030072");
		ArrayList<Data> photos = SpaceFixture.addPhotos("海边");
		// Deleting the photo directly on the server leaves the screen holding an id the server no
		// longer knows.
		SpaceFixture.request("http://api.workmate.example/delPhotowallByPhotowallid", "photowallid",
				photos.get(0).getPhotowallid());
		final ActivityShareSetTips activity = describe(photos, "山顶");
		// The wait ends on the first toast that is not 修改成功, so a success toast cannot end it
		// early.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !"修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("照片不存在", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
