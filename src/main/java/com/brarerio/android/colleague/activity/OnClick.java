package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * One option row of the job info filter: checks or unchecks that option.
 */
class OnClick implements View.OnClickListener {
	final ActivityObtainScreen activity;
	final int index;

	OnClick(ActivityObtainScreen activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// Flips the Boolean at index. The index must be inside mList, and a null entry would throw
		// on unboxing.
		activity.mList.set(index, !activity.mList.get(index));
		activity.refreshOptionIcons();
	}
}
