/*
 * Toggles a clicked row of the occupation list by passing its position and holder to
 * ActivityInfoSelectOcctype.toggleItem.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

/** A row click of the ActivityInfoSelectOcctype list toggles that row. */
class OccupationItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityInfoSelectOcctype activity;

	OccupationItemClickListener(ActivityInfoSelectOcctype activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A row whose tag is not an OccupationHolder is ignored, and the click changes nothing.
		if (view.getTag() instanceof OccupationHolder) {
			activity.toggleItem(position, (OccupationHolder) view.getTag());
		}
	}
}
