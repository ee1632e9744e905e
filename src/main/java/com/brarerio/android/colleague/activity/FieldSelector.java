package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.view.View;

/** InfoItem under the names ActivityInputWithSel uses: attach is bind, setValue shows a value. */
public class FieldSelector extends InfoItem {

	/**
	 * Package-private, so only this package builds selectors with an explicit kind.
	 */
	FieldSelector(int rowId, int viewId, String label, String key, String value, int kind) {
		super(rowId, viewId, label, key, value, kind);
	}

	public void attach(View root, Activity activity) {
		bind(root, activity);
	}

	public void setValue(String value) {
		setDisplayValue(value);
	}
}
