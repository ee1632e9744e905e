package com.brarerio.android.colleague.activity;

/** A FieldItem edited as text in ActivityInput. */
public class TextFieldItem extends FieldItem {

	/**
	 * The kind is always KIND_TEXT; every other argument goes straight to FieldItem.
	 */
	public TextFieldItem(int rowId, int viewId, String label, String fieldName, String value) {
		super(rowId, viewId, label, fieldName, value, KIND_TEXT);
	}
}
