package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Save button of the status picker: returns the checked options joined by "、" with RESULT_OK. */
class InputSelCustomSaveListener implements View.OnClickListener {

	final ActivityInputSelWithCustom activity;

	InputSelCustomSaveListener(ActivityInputSelWithCustom activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("title", activity.title);
		// The whole choice travels in default_input; unlike the category picker, no field_2 or
		// value_2 is sent.
		intent.putExtra("default_input", activity.getSelectedValues());
		intent.putExtra("input_field_name", activity.inputFieldName);
		// setResult has to come before finish() for the caller to receive it.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
