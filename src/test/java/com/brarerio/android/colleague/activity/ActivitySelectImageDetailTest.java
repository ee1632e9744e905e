/*
 * Opens the single-folder picture screen with three pictures and nothing preselected, toggles
 * picks by tapping thumbnails, and checks that back press finishes with code 200 and the remaining
 * picks.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The pictures of one folder: tapping picks and unpicks, back hands the picks to the caller. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySelectImageDetailTest {

	@Test
	public void tapsPickAndUnpickAndBackReturnsThePicks() throws Exception {
		List<String> folder = MediaFixture.pictures("Camera/a.jpg", "Camera/b.jpg", "Camera/c.jpg");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySelectImageDetail.class);
		intent.putStringArrayListExtra("data", new ArrayList<String>(folder));
		intent.putStringArrayListExtra("selected", new ArrayList<String>());
		ActivitySelectImageDetail detail = Robolectric.buildActivity(ActivitySelectImageDetail.class, intent).setup().get();
		GridView grid = (GridView) detail.findViewById(R.id.grid_images);
		// Cells appear only after the pictures load, so wait until the grid has laid out all
		// three.
		MediaFixture.waitFor(() -> grid.getChildCount() == 3);

		// Pick a, pick b, then tap a again to unpick it. Only b stays picked, so the title counts
		// 1.
		grid.getChildAt(0).findViewById(R.id.image_picker_item_imageview).performClick();
		grid.getChildAt(1).findViewById(R.id.image_picker_item_imageview).performClick();
		grid.getChildAt(0).findViewById(R.id.image_picker_item_imageview).performClick();
		assertEquals("已确定1张", ((TextView) detail.findViewById(R.id.text_title)).getText().toString());

		detail.onBackPressed();
		assertTrue(detail.isFinishing());
		assertEquals(200, shadowOf(detail).getResultCode());
		// The returned "data" list holds just b, the one path still picked.
		assertEquals(Arrays.asList(folder.get(1)), shadowOf(detail).getResultIntent().getStringArrayListExtra("data"));
	}
}
