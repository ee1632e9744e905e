/*
 * Hands the toggle to the activity together with the row's holder, taken from the clicked view's
 * tag.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

/** A row click of the ActivityInfoSelectHangYe list toggles that row. */
class IndustryItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityInfoSelectHangYe activity;

	IndustryItemClickListener(ActivityInfoSelectHangYe activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows whose tag is not an IndustryHolder are ignored.
		if (view.getTag() instanceof IndustryHolder) {
			activity.toggleItem(position, (IndustryHolder) view.getTag());
		}
	}
}
