/*
 * Flips the flag at a fixed row index in ActivityJoinSelect's isSelected list and then asks the
 * activity to redraw, so each click toggles that one row.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;

class JoinSelectToggleListener implements OnClickListener {
	private int position;
	final ActivityJoinSelect activity;

	public JoinSelectToggleListener(ActivityJoinSelect activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		boolean b = activity.isSelected.get(position);
		activity.isSelected.set(position, !b);
		activity.updateUI();
	}
}
