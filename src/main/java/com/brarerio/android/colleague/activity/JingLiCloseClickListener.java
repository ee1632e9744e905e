/*
 * Closes ActivityJingLi when its view is clicked, by finishing the activity without setting a
 * result here.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;

class JingLiCloseClickListener implements OnClickListener {

	final ActivityJingLi activity;

	JingLiCloseClickListener(ActivityJingLi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
