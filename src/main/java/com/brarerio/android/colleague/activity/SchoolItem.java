package com.brarerio.android.colleague.activity;

/** The school, typed with completion in ActivityInputAutoComplete: shows the name, saves the id. */
public class SchoolItem extends InfoItem {

	public SchoolItem(int rowId, int viewId, String label, String key, String schoolId, int hint,
			String schoolName, boolean register) {
		// The name is displayed. savedValue is set to the id, which is what gets saved.
		super(rowId, viewId, label, key, schoolName, KIND_SCHOOL);
		this.savedValue = schoolId;
		this.hint = hint;
		this.flag = register;
	}
}
