package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Save button of the industry/position picker: returns the typed text (input_field_name /
 * default_input) and the checked names joined by "、" (field_2 / value_2) with RESULT_OK; without
 * a text field the names are the default_input of field_2.
 */
class IndustrySaveListener implements View.OnClickListener {

	final ActivityInfoSelectHangYe activity;

	IndustrySaveListener(ActivityInfoSelectHangYe activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Computed once; the same text may fill both result pairs.
		String selected = activity.joinSelected();
		Intent intent = new Intent();
		intent.putExtra("title", activity.title);
		intent.putExtra("field_2", activity.fieldName);
		intent.putExtra("value_2", selected);
		// With no text field of its own, the checked names fill both pairs, so a caller reading
		// only input_field_name / default_input still gets the choice.
		if (activity.inputFieldName == null || activity.inputFieldName.length() == 0) {
			intent.putExtra("input_field_name", activity.fieldName);
			intent.putExtra("default_input", selected);
		} else {
			intent.putExtra("input_field_name", activity.inputFieldName);
			intent.putExtra("default_input", activity.searchInput.getText().toString());
		}
		// The result must be set before finish to reach the caller.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
