package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Save button of the autocomplete input screen: returns the text (default_input), its code in the
 * field's code table (saved_value), input_field_name and position with RESULT_OK.
 */
class AutoCompleteSaveListener implements View.OnClickListener {

	final ActivityInputAutoComplete activity;

	AutoCompleteSaveListener(ActivityInputAutoComplete activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.autoCompleteTextView.getText().toString().trim();
		Intent intent = new Intent();
		intent.putExtra("title", activity.title);
		intent.putExtra("default_input", text);
		// The code is null when the trimmed text matches no entry name (case ignored). Freely
		// typed text is still returned as default_input.
		intent.putExtra("saved_value", activity.provider.getSchoolId(text));
		intent.putExtra("input_field_name", activity.inputFieldName);
		intent.putExtra("position", activity.position);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
