package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;

import com.brarerio.android.colleague.util.ResultCallback;

/**
 * A picked entry of the place picker: a place with places under it opens the next level; any
 * other entry is returned (default_input the name, saved_value the code) with RESULT_OK.
 */
class CityCallback implements ResultCallback {

	final ActivityInfoSelectCitys activity;

	CityCallback(ActivityInfoSelectCitys activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Non-entry results are ignored, and so is any result while the screen is closing.
		if (!(result instanceof SelectionItem) || activity.isFinishing()) {
			return;
		}
		SelectionItem item = (SelectionItem) result;
		// Only levels 0 and 1 may descend. At level 0 an entry with cities opens its cities, at
		// level 1 one with districts opens them, and level 2 always returns.
		if (activity.isLocation && activity.locationLevel < 2) {
			boolean hasChildren = activity.locationLevel == 0
					? !AddressUtils.getCities(item.value).isEmpty()
					: !AddressUtils.getDistricts(item.value).isEmpty();
			if (hasChildren) {
				activity.parentId = item.value;
				activity.locationLevel++;
				activity.updateHintView();
				activity.loadList();
				// The list is reloaded for the new parent before the adapter is told.
				activity.cityAdapter.notifyDataSetChanged();
				return;
			}
		}
		Intent intent = new Intent();
		// The title and input_field_name are echoed back so the caller can tell which field the
		// result belongs to.
		intent.putExtra("title", activity.title);
		// A location returns the full address name built from its code; any other entry returns
		// its own name.
		intent.putExtra("default_input", activity.isLocation
				? AddressUtils.getAddressName(item.value) : item.name);
		intent.putExtra("saved_value", item.value);
		intent.putExtra("input_field_name", activity.inputFieldName);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
