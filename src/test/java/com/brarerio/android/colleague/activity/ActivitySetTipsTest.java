/*
 * Builds a PhotoWall entry from a photo saved in the test backend and opens the description editor
 * with it. The test types a description, saves, and reads the stored description back from the
 * backend.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.SpaceFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.model.PhotoWall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The older description editor: saves through AppPrefs.uploadPhotosUrl (photo id lid). */
@RunWith(RobolectricTestRunner.class)
public class ActivitySetTipsTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	@Test
	public void theDescriptionIsSavedByThePhotosId() throws Exception {
		SpaceFixture.owner("13900030081");
		// The photo's urls come from the saved record, and lid must carry the backend's
		// photowallid, since the description is saved under that id.
		Data saved = SpaceFixture.addPhotos("").get(0);
		PhotoWall photo = new PhotoWall(null, saved.getPhotourl(), saved.getPhotourl());
		photo.lid = saved.getPhotowallid();
		ArrayList<PhotoWall> photos = new ArrayList<PhotoWall>();
		photos.add(photo);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySetTips.class);
		intent.putExtra("photo", photos);
		// The extra is the string "true", not a boolean.
		intent.putExtra("is_upload", "true");
		final ActivitySetTips activity = Robolectric.buildActivity(ActivitySetTips.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.edit_tips)).setText("生日");
		activity.findViewById(R.id.text_right).performClick();
		// Saving is asynchronous, so wait for the screen to finish. It returns result code 150 and
		// the backend then holds the new description.
		waitFor(activity::isFinishing);
		assertEquals(150, shadowOf(activity).getResultCode());
		assertEquals("生日", SpaceFixture.photoWall().get(0).getPhotodescription());
	}
}
