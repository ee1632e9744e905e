package com.brarerio.android.colleague.activity;

/** SexInfoItem under the name ActivityFillInfo uses. */
public class SexItem extends SexInfoItem {

	public SexItem(int rowId, int viewId, String label, String key, String value) {
		// Adds nothing; the arguments go straight to SexInfoItem.
		super(rowId, viewId, label, key, value);
	}
}
