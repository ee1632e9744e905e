/*
 * Checks the picker's folder overview. Three pictures in two folders give two grid cells. Clicking
 * a folder starts ActivitySelectImageTotal for a result. A reply with code 200 and a list of paths
 * updates the title count, and the right-hand button returns that same list to the caller.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The folder overview of the picker: one cell per folder, opening the picture picker, counting its picks. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySelectImageMainTest {

	@Test
	public void foldersOpenThePickerWhosePicksAreCounted() throws Exception {
		List<String> all = MediaFixture.pictures("Camera/a.jpg", "Camera/b.jpg", "Screenshots/c.png");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySelectImageMain.class);
		intent.putStringArrayListExtra("selected", new ArrayList<String>());
		ActivitySelectImageMain main = Robolectric.buildActivity(ActivitySelectImageMain.class, intent).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.grid_select_image_main);
		// Wait for the adapter to be set and both folder cells to be laid out before reading the
		// grid.
		MediaFixture.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
		TextView title = (TextView) main.findViewById(R.id.text_title);
		assertEquals("已选择0张", title.getText().toString());

		// Clicking folder cell 0 starts the full picker for a result. That request intent is what
		// receiveResult answers below.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(ActivitySelectImageTotal.class.getName(), picker.intent.getComponent().getClassName());
		// The reply holds a and c, paths from both folders. The title then counts 2, the size of
		// the list received.
		ArrayList<String> picked = new ArrayList<String>(Arrays.asList(all.get(0), all.get(2)));
		shadowOf(main).receiveResult(picker.intent, 200, new Intent().putStringArrayListExtra("data", picked));
		assertEquals("已选择2张", title.getText().toString());

		main.findViewById(R.id.text_right).performClick();
		assertEquals(200, shadowOf(main).getResultCode());
		// The right-hand button returns exactly the list that came back from the picker.
		assertEquals(picked, shadowOf(main).getResultIntent().getStringArrayListExtra("data"));
	}
}
