package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;
import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

/**
 * The industry line of the organisation verification screen: a list of the given names; the choice goes to
 * the screen's industryListener.
 */
class IndustryPickListener implements View.OnClickListener, DialogInterface.OnClickListener {

	final ActivityAuthOrg activity;
	private final String[] items;

	IndustryPickListener(ActivityAuthOrg activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(View v) {
		// The current industryIndex is preselected in the dialog.
		DialogUtil.showChoiceDialog(activity, true, "industry", "所属行业", items, activity.industryIndex, this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Dialog buttons report negative which values, which are not list entries. The index goes
		// along as the tag so the callback can store it.
		if (which >= 0 && which < items.length) {
			activity.industryListener.onResult(items[which], which);
		}
	}
}
