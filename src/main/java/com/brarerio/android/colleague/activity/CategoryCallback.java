package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.callback.TaggedResultCallback;

/**
 * Takes the chosen school category (name, index as tag) into the organisation verification screen.
 */
class CategoryCallback implements TaggedResultCallback {

	final ActivityAuthOrg activity;

	CategoryCallback(ActivityAuthOrg activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object object, Object tag) {
		// A null choice leaves the screen unchanged.
		if (object == null) {
			return;
		}
		// The index is kept only when the tag is an Integer; the choice dialog preselects it next
		// time.
		if (tag instanceof Integer) {
			activity.categoryIndex = (Integer) tag;
		}
		activity.categoryText.setText(object.toString());
	}
}
