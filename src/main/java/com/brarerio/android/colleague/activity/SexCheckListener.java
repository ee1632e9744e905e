package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;

/** Privacy check box "sex" (checkStates index 4). */
class SexCheckListener extends PrivacyCheckListener {
	SexCheckListener(ActivityPrivace activity, CheckBox box) {
		// Index 4 has to match the sex box's slot in checkStates.
		super(activity, box, 4);
	}
}
