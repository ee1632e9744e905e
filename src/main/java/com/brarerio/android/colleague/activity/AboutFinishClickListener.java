/*
 * Closes the about screen on click, skipping the finish call if the activity is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class AboutFinishClickListener implements View.OnClickListener {

	final ActivityAbout activity;
	
	AboutFinishClickListener( ActivityAbout activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}

}
