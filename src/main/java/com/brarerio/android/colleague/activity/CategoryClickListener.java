package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The region line of the organisation verification screen: opens the region picker, whose
 * saved_value comes back in onActivityResult.
 */
class CategoryClickListener implements View.OnClickListener {

	/**
	 * The request code the screen's onActivityResult matches for the region result.
	 */
	static final int REQUEST_REGION = 1;

	final ActivityAuthOrg activity;

	CategoryClickListener(ActivityAuthOrg activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ActivityInfoSelectCitys.class);
		Bundle bundle = new Bundle();
		bundle.putString("title", "所在地区");
		// The current code is passed as default_input.
		bundle.putString("default_input", activity.resultValue);
		// is_location makes the picker step through its levels (CityCallback reads isLocation and
		// locationLevel).
		bundle.putBoolean("is_location", true);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, REQUEST_REGION);
	}
}
