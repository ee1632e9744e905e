package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;

/** Privacy check box "age" (checkStates index 2). */
class AgeCheckListener extends PrivacyCheckListener {
	AgeCheckListener(ActivityPrivace activity, CheckBox box) {
		// Each privacy box needs its own index; 2 is the age slot.
		super(activity, box, 2);
	}
}
