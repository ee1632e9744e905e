package com.brarerio.android.colleague.activity;

/** The sex, chosen in a dialog; saved as "1" male or "2" female. */
public class SexInfoItem extends InfoItem {

	public SexInfoItem(int rowId, int viewId, String label, String key, String value) {
		// The kind is always KIND_SEX; callers pass none.
		super(rowId, viewId, label, key, value, KIND_SEX);
	}
}
