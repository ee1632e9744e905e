package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;

/** Privacy check box "real head" (checkStates index 0). */
class TrueHeadCheckListener extends PrivacyCheckListener {
	TrueHeadCheckListener(ActivityPrivace activity, CheckBox box) {
		// Index 0 must match this box's slot in checkStates.
		super(activity, box, 0);
	}
}
