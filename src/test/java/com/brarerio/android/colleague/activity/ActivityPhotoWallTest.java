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

/** The photo wall editor: picked pictures are uploaded to the wall, saved ones deleted. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPhotoWallTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	/** The editor as the space opens it, with the wall's photos. */
	static ActivityPhotoWall wall(ArrayList<Data> photos) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPhotoWall.class);
		intent.putExtra("data", photos);
		final ActivityPhotoWall activity = Robolectric.buildActivity(ActivityPhotoWall.class, intent).setup().get();
		final GridView grid = activity.findViewById(R.id.gv_photo_show_grid);
		waitFor(() -> grid.getChildCount() == activity.photoData.size());
		return activity;
	}

	@Test
	public void pickedPicturesAreUploadedToTheWall() throws Exception {
		SpaceFixture.owner("13900030061");
		final ActivityPhotoWall activity = wall(new ArrayList<Data>());
		GridView grid = activity.findViewById(R.id.gv_photo_show_grid);
		grid.getChildAt(0).findViewById(R.id.iv_photo).performClick(); // the add slot
		ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ActivitySelectImageTotal.class.getName(), picker.intent.getComponent().getClassName());
		ArrayList<String> picked = new ArrayList<String>();
		for (int i = 0; i < 2; i++) {
			File file = File.createTempFile("picked", ".png");
			ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
			picked.add(file.getPath());
		}
		shadowOf(activity).receiveResult(picker.intent, 100, new Intent().putStringArrayListExtra("data", picked));
		assertEquals(3, activity.photoData.size());

		activity.findViewById(R.id.tv_titlebar_right).performClick();
		waitFor(activity::isFinishing);
		assertEquals(150, shadowOf(activity).getResultCode());
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
		ArrayList<Data> photos = SpaceFixture.photoWall();
		assertEquals(2, photos.size());
		assertEquals("null", photos.get(0).getPhotodescription());
	}

	@Test
	public void aSavedPhotoIsDeletedFromTheWall() throws Exception {
		SpaceFixture.owner("13900030062");
		final ActivityPhotoWall activity = wall(SpaceFixture.addPhotos("海边", ""));
		GridView grid = activity.findViewById(R.id.gv_photo_show_grid);
		grid.getChildAt(1).findViewById(R.id.img_delete).performClick();
		waitFor(() -> activity.photoData.size() == 2);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		ArrayList<Data> left = SpaceFixture.photoWall();
		assertEquals(1, left.size());
		assertEquals("null", left.get(0).getPhotodescription());
	}
}
