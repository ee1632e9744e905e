package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;

/** Privacy check box "phone" (checkStates index 3). */
class PhoneCheckListener extends PrivacyCheckListener {
	PhoneCheckListener(ActivityPrivace activity, CheckBox box) {
		// Index 3 must match this box's slot in checkStates.
		super(activity, box, 3);
	}
}
