package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;
import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

/**
 * The school category line of the organisation verification screen: a list of the given names; the choice goes to
 * the screen's categoryListener.
 */
class CategoryPickListener implements View.OnClickListener, DialogInterface.OnClickListener {

	final ActivityAuthOrg activity;
	private final String[] items;

	CategoryPickListener(ActivityAuthOrg activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(View v) {
		// categoryIndex preselects the previous choice.
		DialogUtil.showChoiceDialog(activity, true, "category", "学校类别", items, activity.categoryIndex, this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Negative which values (the dialog's button codes) and out-of-range values are ignored.
		if (which >= 0 && which < items.length) {
			// The index goes along as the tag, which CategoryCallback stores as categoryIndex.
			activity.categoryListener.onResult(items[which], which);
		}
	}
}
