/*
 * Passes a tap on a row of the custom status picker to the screen's toggleItem, with the row's
 * position and its holder.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

/** A row click of the ActivityInputSelWithCustom list toggles that row. */
class InputSelCustomItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityInputSelWithCustom activity;

	InputSelCustomItemClickListener(ActivityInputSelWithCustom activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Views whose tag is not an InputSelCustomHolder are skipped, so the cast never fails.
		if (view.getTag() instanceof InputSelCustomHolder) {
			activity.toggleItem(position, (InputSelCustomHolder) view.getTag());
		}
	}
}
