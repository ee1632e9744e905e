package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the my-events screen: closes it.
 */
class MyEventBackListener implements View.OnClickListener {
	final ActivityMyEvent activity;

	MyEventBackListener(ActivityMyEvent activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A second tap while the screen is already finishing does not call finish again.
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
