/*
 * Click handler that closes the base-info edit screen by finishing its activity.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class EditInfoFinishListener implements View.OnClickListener {
	final ActivityEditBaseInfo activity;

	EditInfoFinishListener(ActivityEditBaseInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
