package com.brarerio.android.colleague.activity;

/** A FieldItem whose results may go to its own picker (getPicker). */
public class PickerFieldItem extends FieldItem {

	/**
	 * Package-private, so only classes in this package build one; the arguments pass to FieldItem
	 * unchanged.
	 */
	PickerFieldItem(int rowId, int viewId, String label, String fieldName, String value, int kind) {
		super(rowId, viewId, label, fieldName, value, kind);
	}
}
