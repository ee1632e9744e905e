/*
 * Closes the dynamic screen by calling finish when the view it is set on is clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class DynamicBackListener implements View.OnClickListener {
	final ActivityDynamic dynamic;

	DynamicBackListener(ActivityDynamic activityColleagueDynamic) {
		this.dynamic = activityColleagueDynamic;
	}

	public void onClick(View view) {
		this.dynamic.finish();
	}
}
