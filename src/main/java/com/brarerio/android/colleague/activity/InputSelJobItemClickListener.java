/*
 * Passes a tap on a category row, with its position and holder, to the screen's toggleItem.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

/** A row click of the ActivityInputSelJob list toggles that row. */
class InputSelJobItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityInputSelJob activity;

	InputSelJobItemClickListener(ActivityInputSelJob activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Views whose tag is not an InputSelJobHolder are skipped rather than cast.
		if (view.getTag() instanceof InputSelJobHolder) {
			activity.toggleItem(position, (InputSelJobHolder) view.getTag());
		}
	}
}
