package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;
import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

/**
 * The school level line of the organisation verification screen: a list of the given names; the choice goes to
 * a SchoolLevelCallback.
 */
class SchoolLevelPickListener implements View.OnClickListener, DialogInterface.OnClickListener {

	final ActivityAuthOrg activity;
	private final String[] items;

	SchoolLevelPickListener(ActivityAuthOrg activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(View v) {
		// The current schoolLevelIndex preselects the row.
		DialogUtil.showChoiceDialog(activity, true, "level", "学校层次", items, activity.schoolLevelIndex, this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Only an in-range row is passed on, as its name with its index as tag. Negative button
		// values just close the dialog.
		if (which >= 0 && which < items.length) {
			new SchoolLevelCallback(activity).onResult(items[which], which);
		}
	}
}
