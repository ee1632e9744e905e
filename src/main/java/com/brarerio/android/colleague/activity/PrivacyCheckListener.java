package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Keeps one entry of ActivityPrivace.checkStates (0 real head, 1 name, 2 age, 3 phone, 4 sex)
 * equal to its check box; the per-item listeners below only fix the index.
 */
class PrivacyCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ActivityPrivace activity;
	final CheckBox box;
	private final int index;

	PrivacyCheckListener(ActivityPrivace activity, CheckBox box, int index) {
		this.activity = activity;
		this.box = box;
		this.index = index;
	}

	/**
	 * The index is fixed when the listener is made (0 to 4), and checkStates must already hold
	 * that many entries, or set throws.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.checkStates.set(index, Boolean.valueOf(isChecked));
	}
}
