package com.brarerio.android.colleague.activity;

/** The current status, picked from its list like an OptionItem. */
public class StatusItem extends OptionItem {

	public StatusItem(int rowId, int viewId, String label, String key, String value) {
		// The two trailing flags are always false for a status item.
		super(rowId, viewId, label, key, value, false, false);
	}
}
