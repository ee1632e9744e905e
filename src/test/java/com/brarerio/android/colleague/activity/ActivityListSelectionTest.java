/*
 * Tests the list picker as the fill-in form's grade row opens it. The form's click starts the
 * picker, and the picked row's result intent is fed back to the form with receiveResult. The form
 * must then show the chosen grade's label; the picker lists seven grades, and position 2 carries
 * the saved value "03".
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityListSelectionTest {

	@Test
	public void theFormsGradeRowListsGradesAndTakesThePickedOne() throws Exception {
		TestBackend.start();
		TestBackend.registerUser("13900070061", "study61");
		SchoolFixture.login("13900070061", "study61");
		ActivityFillInfo form = Robolectric.buildActivity(ActivityFillInfo.class).setup().get();
		form.findViewById(R.id.level_layout).performClick();
		Intent asked = shadowOf(form).getNextStartedActivity();
		ActivityListSelection picker = Robolectric.buildActivity(ActivityListSelection.class, asked)
				.setup().get();

		ListView list = (ListView) picker.findViewById(R.id.list_selection);
		// Seven rows are expected in the grade list.
		assertEquals(7, list.getAdapter().getCount());
		TextView bachelor = (TextView) list.getAdapter().getView(2, null, list);
		assertEquals("本科", bachelor.getText().toString());
		bachelor.performClick();

		// The picker returns a code under saved_value rather than the display text, so the form
		// has to show the label that belongs to that code.
		Intent picked = shadowOf(picker).getResultIntent();
		assertEquals("03", picked.getStringExtra("saved_value"));
		// The result is handed to the form by hand, together with the intent the form started, so
		// that the form can match it to its request.
		shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), picked);
		assertEquals("本科", ((TextView) form.findViewById(R.id.tvlevel)).getText().toString());
	}
}
