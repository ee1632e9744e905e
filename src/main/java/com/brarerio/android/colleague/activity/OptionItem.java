package com.brarerio.android.colleague.activity;

/** A value picked in ActivityListSelection: a place when isLocation, else the key's list. */
public class OptionItem extends InfoItem {

	public OptionItem(int rowId, int viewId, String label, String key, String value,
			boolean isLocation, boolean register) {
		super(rowId, viewId, label, key, value, KIND_LIST);
		this.isLocation = isLocation;
		// Here flag holds the register argument, while PhotoInfoItem stores crop in the same
		// field.
		this.flag = register;
	}
}
