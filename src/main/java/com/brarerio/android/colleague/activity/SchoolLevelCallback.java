package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.callback.TaggedResultCallback;

/**
 * Takes the chosen school level (name, index as tag) into the organisation verification screen.
 */
class SchoolLevelCallback implements TaggedResultCallback {

	final ActivityAuthOrg activity;

	SchoolLevelCallback(ActivityAuthOrg activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object object, Object tag) {
		// A null name changes nothing. A tag that is not an Integer updates the text but keeps the
		// old index.
		if (object == null) {
			return;
		}
		if (tag instanceof Integer) {
			activity.schoolLevelIndex = (Integer) tag;
		}
		activity.schoolLevelText.setText(object.toString());
	}
}
