package com.brarerio.android.colleague.activity;

import android.view.View;

/** The parent place shown above the place list: a click goes back to its level. */
class CityHintListener implements View.OnClickListener {

	final ActivityInfoSelectCitys activity;

	CityHintListener(ActivityInfoSelectCitys activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Same as the back button: one level up, or closes the picker at the top level.
		activity.back();
	}
}
