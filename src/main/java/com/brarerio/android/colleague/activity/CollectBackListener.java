/*
 * Closes the contact screen with finish() on click, without reading or writing any field first.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Leaves the contact screen without saving.
 */
class CollectBackListener implements View.OnClickListener {
	final ActivityCollectPerson activity;

	CollectBackListener(ActivityCollectPerson activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
