package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;
import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

/**
 * The company size line of the organisation verification screen: a list of the given names; the choice goes to
 * the size line.
 */
class ScalePickListener implements View.OnClickListener, DialogInterface.OnClickListener {

	final ActivityAuthOrg activity;
	private final String[] items;

	ScalePickListener(ActivityAuthOrg activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(View v) {
		// The current scaleIndex preselects the row.
		DialogUtil.showChoiceDialog(activity, true, "scale", "企业规模", items, activity.scaleIndex, this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// An out-of-range which, such as a negative value from a dialog button, only closes the
		// dialog and keeps the previous size.
		if (which >= 0 && which < items.length) {
			activity.scaleIndex = which;
			activity.scaleText.setText(items[which]);
		}
	}
}
