package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Save button of the major input screen: returns the text (input_field_name / default_input) and
 * the picked major category (field_2 / value_2) with RESULT_OK.
 */
class InputWithSelSaveListener implements View.OnClickListener {

	final ActivityInputWithSel activity;

	InputWithSelSaveListener(ActivityInputWithSel activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("title", activity.title);
		// The text is returned untrimmed.
		intent.putExtra("default_input", activity.inputField.getText().toString());
		intent.putExtra("input_field_name", activity.inputFieldName);
		// Without a picker, field_2 and value_2 are left out, so a reader gets null for them.
		if (activity.picker != null) {
			intent.putExtra("field_2", activity.picker.key);
			intent.putExtra("value_2", activity.picker.getSavedValue());
		}
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
