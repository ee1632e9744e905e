/*
 * Tests the photo viewer opened on the owner's own photo wall. Two photos are added through
 * SpaceFixture and passed as the data extra, with type 10, isSame true and position 0. One test
 * deletes the shown photo and checks that the screen, its result code and the server's wall agree.
 * The other recreates the activity and checks that the pager still holds both photos.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.SpaceFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.model.Data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Viewing one's photo wall (PhotoClickListener: type 10, isSame) and deleting the photo shown. */
@RunWith(RobolectricTestRunner.class)
public class ActivityShowPicTest {

	@Before
	public void setUp() throws Exception {
		// Each test creates its own owner, so only the backend is started here.
		TestBackend.start();
	}

	@Test
	public void theShownPhotoIsDeletedFromTheWall() throws Exception {
		SpaceFixture.owner("13900030121");
		ArrayList<Data> photos = SpaceFixture.addPhotos("海边", "山顶");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShowPic.class);
		intent.putExtra("data", photos);
		intent.putExtra("type", 10);
		intent.putExtra("isSame", true);
		intent.putExtra("position", 0);
		final ActivityShowPic activity = Robolectric.buildActivity(ActivityShowPic.class, intent).setup().get();
		assertEquals("海边", activity.descriptionText.getText().toString());
		// The done button deletes the photo at the current position. Once the server answers,
		// dataList shrinks to 1, the result code becomes 150 and the next photo's description is
		// shown.
		activity.findViewById(R.id.btn_done).performClick();
		waitFor(() -> activity.dataList.size() == 1);
		assertEquals(150, shadowOf(activity).getResultCode());
		assertEquals("山顶", activity.descriptionText.getText().toString());
		// The wall read back from the server holds only the remaining photo.
		assertEquals(1, SpaceFixture.photoWall().size());
		assertEquals("山顶", SpaceFixture.photoWall().get(0).getPhotodescription());
	}

	@Test
	public void thePhotoStillShowsAfterTheScreenIsRecreated() throws Exception {
		SpaceFixture.owner("13900030131");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShowPic.class);
		intent.putExtra("data", SpaceFixture.addPhotos("海边", "山顶"));
		intent.putExtra("type", 10);
		intent.putExtra("isSame", true);
		intent.putExtra("position", 0);
		// recreate() destroys and rebuilds the activity, so the pager and photo view must be built
		// again from the intent or saved state.
		ActivityShowPic activity = Robolectric.buildActivity(ActivityShowPic.class, intent).setup().recreate().get();
		assertEquals(2, activity.viewPager.getAdapter().getCount());
		assertNotNull(activity.findViewById(R.id.photo_view));
	}
}
