package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;

/** Privacy check box "name" (checkStates index 1). */
class NameCheckListener extends PrivacyCheckListener {
	NameCheckListener(ActivityPrivace activity, CheckBox box) {
		// Index 1 must match this box's slot in checkStates.
		super(activity, box, 1);
	}
}
