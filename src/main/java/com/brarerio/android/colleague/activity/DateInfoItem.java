package com.brarerio.android.colleague.activity;

/** A date chosen in a date picker; mode 1 "yyyy-MM", mode 0 the year only. */
public class DateInfoItem extends InfoItem {

	public DateInfoItem(int rowId, int viewId, String label, String key, String value, int dateMode,
			boolean register) {
		super(rowId, viewId, label, key, value, KIND_DATE);
		this.dateMode = dateMode;
		// The register argument is kept in the inherited flag field.
		this.flag = register;
	}
}
