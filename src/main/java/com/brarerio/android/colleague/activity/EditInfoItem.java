package com.brarerio.android.colleague.activity;

/** An item edited as text in ActivityInput. */
public class EditInfoItem extends InfoItem {

	public EditInfoItem(int rowId, int viewId, String label, String key, String value) {
		// KIND_TEXT marks the item as free text input, unlike option or date items.
		super(rowId, viewId, label, key, value, KIND_TEXT);
	}
}
