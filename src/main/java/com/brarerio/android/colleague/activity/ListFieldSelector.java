package com.brarerio.android.colleague.activity;

/** A FieldSelector picking from ActivityListSelection (same as OptionItem). */
public class ListFieldSelector extends FieldSelector {

	public ListFieldSelector(int rowId, int viewId, String label, String key, String value,
			boolean isLocation, boolean register) {
		// Always KIND_LIST; the register argument is kept in flag.
		super(rowId, viewId, label, key, value, KIND_LIST);
		this.isLocation = isLocation;
		this.flag = register;
	}
}
