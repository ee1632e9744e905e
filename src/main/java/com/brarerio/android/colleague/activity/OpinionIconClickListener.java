package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Opinion icon of a detail page: shows the whole opinion text, or folds it back to two lines.
 */
class OpinionIconClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	OpinionIconClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.opinionView != null) {
			// Exactly two max lines counts as folded. Any other value, such as Integer.MAX_VALUE
			// after unfolding, folds back to two.
			boolean folded = activity.opinionView.getMaxLines() == 2;
			activity.opinionView.setMaxLines(folded ? Integer.MAX_VALUE : 2);
		}
	}
}
