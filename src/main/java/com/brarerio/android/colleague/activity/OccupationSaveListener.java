package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Save button of the occupation picker: returns the checked names joined by "、" with RESULT_OK. */
class OccupationSaveListener implements View.OnClickListener {

	final ActivityInfoSelectOcctype activity;

	OccupationSaveListener(ActivityInfoSelectOcctype activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// title and uid go back unchanged alongside the joined choice, so the caller can match the
		// answer to its field.
		intent.putExtra("title", activity.title);
		intent.putExtra("default_input", activity.joinSelected());
		intent.putExtra("uid", activity.uid);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
