package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * The organisation protocol line of the sign-up screen: each tap accepts or withdraws the
 * agreement; the line shows it as selected.
 */
class ProtocolClickListener implements View.OnClickListener {

	final ActivityRegNew activity;

	ProtocolClickListener(ActivityRegNew activity) {
		this.activity = activity;
	}

	/**
	 * The toggled hasCheck is what RegSubmitListener demands for an organisation sign-up; the
	 * selected state mirrors it.
	 */
	@Override
	public void onClick(View v) {
		activity.hasCheck = !activity.hasCheck;
		v.setSelected(activity.hasCheck);
	}
}
