package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;

import com.brarerio.android.colleague.util.ResultCallback;

/**
 * A picked entry of the list picker: a place with places under it opens the next level; any other
 * entry is returned (default_input the name, saved_value the code) with RESULT_OK.
 */
class ItemSelectCallback implements ResultCallback {

	final ActivityListSelection activity;

	ItemSelectCallback(ActivityListSelection activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Anything other than a SelectionItem, or a pick while the screen is closing, is ignored.
		if (!(result instanceof SelectionItem) || activity.isFinishing()) {
			return;
		}
		SelectionItem item = (SelectionItem) result;
		// Places go at most two levels down: at levels 0 and 1 a place with children opens the
		// next level; at level 2 every place is returned.
		if (activity.isLocation && activity.locationLevel < 2) {
			// Level 0 asks for the level-one places under the picked code, level 1 for the
			// level-two places.
			boolean hasChildren = activity.locationLevel == 0
					? !AddressUtils.getLevelOneItems(item.value).isEmpty()
					: !AddressUtils.getLevelTwoItems(item.value).isEmpty();
			if (hasChildren) {
				// Code and level are set before loadList, updateHint and the listener run.
				activity.locationCode = item.value;
				activity.locationLevel++;
				activity.loadList();
				activity.updateHint();
				activity.dataChangeListener.onResult(activity.items);
				return;
			}
		}
		Intent intent = new Intent();
		intent.putExtra("title", activity.title);
		// A place returns its full name from AddressUtils, other entries their own name;
		// saved_value is always the code.
		intent.putExtra("default_input", activity.isLocation
				? AddressUtils.getAddressName(item.value) : item.name);
		intent.putExtra("saved_value", item.value);
		intent.putExtra("input_field_name", activity.inputFieldName);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
