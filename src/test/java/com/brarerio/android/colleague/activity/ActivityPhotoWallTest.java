/*
 * Tests the photo wall editor ActivityPhotoWall. wall() opens the editor with a list of photos and
 * waits until its grid has one child per entry in photoData. The test writes two real PNG files,
 * picks them through ActivitySelectImageTotal and returns the picker's result to the editor. It
 * then saves and checks the result code, the toast and the photos the server now holds.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.SpaceFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.model.Data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** The photo wall editor: pictures picked in the app's picker are uploaded to the wall. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPhotoWallTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	/** The editor as the space opens it, with the wall's photos. */
	static ActivityPhotoWall wall(ArrayList<Data> photos) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPhotoWall.class);
		// An ArrayList of Data is put as a Serializable extra under "data".
		intent.putExtra("data", photos);
		final ActivityPhotoWall activity = Robolectric.buildActivity(ActivityPhotoWall.class, intent).setup().get();
		final GridView grid = activity.findViewById(R.id.gv_photo_show_grid);
		// photoData also holds the add slot. An empty wall therefore waits for one grid child, and
		// after two picks the count is three.
		waitFor(() -> grid.getChildCount() == activity.photoData.size());
		return activity;
	}

	@Test
	public void pickedPicturesAreUploadedToTheWall() throws Exception {
		// Signs in the account that owns the space being edited.
		SpaceFixture.owner("13900030061");
		for (String path : MediaFixture.pictures("Camera/a.png", "Camera/b.png")) {
			// Real 40×30 PNG files are written so the picker has decodable images at the paths
			// MediaFixture gives.
			ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(path));
		}
		final ActivityPhotoWall activity = wall(new ArrayList<Data>());
		GridView grid = activity.findViewById(R.id.gv_photo_show_grid);
		grid.getChildAt(0).findViewById(R.id.iv_photo).performClick(); // the add slot
		ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ActivitySelectImageTotal.class.getName(), picker.intent.getComponent().getClassName());
		ActivitySelectImageTotal total = Robolectric.buildActivity(ActivitySelectImageTotal.class,
				SpaceFixture.handedOver(picker.intent)).setup().get();
		final GridView images = (GridView) total.findViewById(R.id.grid_images);
		// Images are loaded asynchronously; the wait ends once both picture cells exist.
		MediaFixture.waitFor(() -> images.getAdapter() != null && images.getChildCount() == 2);
		images.getChildAt(0).findViewById(R.id.image_picker_item_imageview).performClick();
		images.getChildAt(1).findViewById(R.id.image_picker_item_imageview).performClick();
		// Confirms the two selections and sets the picker's result.
		total.findViewById(R.id.text_right).performClick();
		// Robolectric does not deliver results between activities, so the picker's result is
		// passed to the editor directly.
		shadowOf(activity).receiveResult(picker.intent, shadowOf(total).getResultCode(), shadowOf(total).getResultIntent());
		// Two picked pictures plus the add slot make three entries.
		assertEquals(3, activity.photoData.size());

		activity.findViewById(R.id.tv_titlebar_right).performClick();
		waitFor(activity::isFinishing);
		// The editor finishes with result code 150 after the upload.
		assertEquals(150, shadowOf(activity).getResultCode());
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
		ArrayList<Data> photos = SpaceFixture.photoWall();
		// Only the two pictures reach the server; the add slot is not uploaded.
		assertEquals(2, photos.size());
		// No description was typed, and the stored description reads as the four-letter text
		// "null".
		assertEquals("null", photos.get(0).getPhotodescription());
	}
}
