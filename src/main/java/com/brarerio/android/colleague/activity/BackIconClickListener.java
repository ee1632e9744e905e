package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.ImageView;

/**
 * Back icon of a detail page's mail dialog: cancels the dialog (its cancel listener runs).
 */
class BackIconClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;
	final ImageView backView;

	BackIconClickListener(ActivityDetailBase activity, ImageView backView) {
		this.activity = activity;
		this.backView = backView;
	}

	@Override
	public void onClick(View v) {
		if (activity.dialog != null) {
			// cancel, not dismiss, so the dialog's cancel listener runs, such as CcCancelListener
			// hiding the keyboard.
			activity.dialog.cancel();
		}
	}
}
