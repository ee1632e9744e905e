package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Save button of the send-mail input screen: returns title, default_input (the text) and
 * input_field_name with RESULT_OK and closes.
 */
class InputForSendMailSaveListener implements View.OnClickListener {

	final ActivityInput_forSendMail activity;

	InputForSendMailSaveListener(ActivityInput_forSendMail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("title", activity.title);
		// The text is read at click time, including when the save answer calls this.
		intent.putExtra("default_input", activity.inputField.getText().toString());
		intent.putExtra("input_field_name", activity.inputFieldName);
		// The result must be set before finish to reach the caller.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
