package com.brarerio.android.colleague.activity;

/** A date FieldItem (same as DateItem); mode 0 keeps the year only. */
public class GraduateDateFieldItem extends FieldItem {

	public GraduateDateFieldItem(int rowId, int viewId, String label, String fieldName, String value,
			int dateMode, boolean register) {
		super(rowId, viewId, label, fieldName, value, KIND_DATE);
		this.dateMode = dateMode;
		// register goes into the inherited flag field.
		this.flag = register;
	}
}
