package com.brarerio.android.colleague.activity;

/** The school as a FieldItem: shows the name, saves the school id (same as SchoolItem). */
public class SchoolFieldItem extends PickerFieldItem {

	public SchoolFieldItem(int rowId, int viewId, String label, String fieldName, String schoolId,
			int hint, String schoolName, boolean register) {
		// The name is the displayed value. savedValue is then set to the id, which is what gets
		// saved.
		super(rowId, viewId, label, fieldName, schoolName, KIND_SCHOOL);
		this.savedValue = schoolId;
		this.hint = hint;
		this.flag = register;
	}
}
