package com.brarerio.android.colleague.activity;

import android.view.View;

/** Back button of the place picker: one level up, or closes it at the top level. */
class CityBackListener implements View.OnClickListener {

	final ActivityInfoSelectCitys activity;

	CityBackListener(ActivityInfoSelectCitys activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// back() goes one level up, or closes the picker at the top level.
		activity.back();
	}
}
