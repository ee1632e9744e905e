/*
 * Chooses where an edited field is sent: the English-name and current-address fields go through
 * submitPersonalMessage, and every other field goes through submitImportantMessage.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class EditInfoNextClickListener implements View.OnClickListener {
	final ActivityEditBaseInfo activity;

	EditInfoNextClickListener(ActivityEditBaseInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("英文名".equals(activity.fieldName)
				|| "当前住址".equals(activity.fieldName)) {
			activity.submitPersonalMessage();
		} else {
			activity.submitImportantMessage();
		}
	}
}
