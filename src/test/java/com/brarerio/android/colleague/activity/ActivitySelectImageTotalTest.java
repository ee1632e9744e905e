/*
 * Checks the picker over all pictures. Pictures are listed newest first, and the title counts the
 * picks. A cap of 15 picks is enforced, and a folder popup narrows the grid to one folder. open()
 * starts the screen with a preselected list and waits for a given count, keeping the activity and
 * grid in fields for the assertions and title().
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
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

/** The picker over all the device's pictures (share, photo wall): pick, at most 15, by folder. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySelectImageTotalTest {

	/**
	 * Set by each open() call; both fields belong to the test currently running.
	 */
	private ActivitySelectImageTotal picker;
	private GridView grid;

	private void open(List<String> selected, int shown) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySelectImageTotal.class);
		intent.putStringArrayListExtra("selected", new ArrayList<String>(selected));
		picker = Robolectric.buildActivity(ActivitySelectImageTotal.class, intent).setup().get();
		grid = (GridView) picker.findViewById(R.id.grid_images);
		// Waiting for more than 2 laid-out children makes getChildAt(0) to (2) safe to call, not
		// only for the adapter to reach the expected count.
		MediaFixture.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == shown && grid.getChildCount() > 2);
	}

	private String title() {
		return ((TextView) picker.findViewById(R.id.text_title)).getText().toString();
	}

	@Test
	public void pickedPicturesGoBackToTheCaller() throws Exception {
		List<String> all = MediaFixture.pictures("Camera/a.jpg", "Camera/b.jpg", "Screenshots/c.png");
		open(new ArrayList<String>(), 3);
		// newest first: c, b, a; a thumbnail or its check box picks it
		grid.getChildAt(0).findViewById(R.id.image_picker_item_imageview).performClick();
		grid.getChildAt(2).findViewById(R.id.image_picker_item_check).performClick();
		// Position 0 is c and position 2 is a, so two picks are counted.
		assertEquals("共选择2张", title());

		picker.findViewById(R.id.text_right).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(200, shadowOf(picker).getResultCode());
		// The result lists the picks in the order tapped: c (all.get(2)) and then a (all.get(0)).
		assertEquals(Arrays.asList(all.get(2), all.get(0)),
				shadowOf(picker).getResultIntent().getStringArrayListExtra("data"));
	}

	@Test
	public void atMostFifteenAndOneFolderAtATime() throws Exception {
		// There are 16 camera pictures plus one screenshot, 17 in all. The first 15 are
		// preselected, which puts the picker at its limit from the start.
		String[] names = new String[17];
		for (int i = 0; i < 16; i++) {
			names[i] = "Camera/" + i + ".jpg";
		}
		names[16] = "Screenshots/s.png";
		List<String> all = MediaFixture.pictures(names);
		open(all.subList(0, 15), 17);
		assertEquals("共选择15张", title());
		grid.getChildAt(1).findViewById(R.id.image_picker_item_imageview).performClick(); // Camera/15, not picked
		// With 15 already picked, the tap on an unpicked picture is refused. The list stays at 15
		// and the title is unchanged.
		assertEquals(15, picker.selectedImages.size());
		assertEquals("共选择15张", title());

		// the folder list: all pictures first, then each folder
		picker.findViewById(R.id.layout_folder_button).performClick();
		ListView folders = (ListView) picker.folderPopup.getContentView().findViewById(R.id.list_folders);
		// Three entries: the "all pictures" entry first, then one for each of the two folders.
		assertEquals(3, folders.getAdapter().getCount());
		// Position 2 is the screenshots folder. Its name appears in the header and the grid
		// reloads to its single picture.
		folders.performItemClick(null, 2, 2);
		assertEquals("Screenshots", ((TextView) picker.findViewById(R.id.text_folder_name)).getText().toString());
		MediaFixture.waitFor(() -> grid.getAdapter().getCount() == 1);
	}
}
