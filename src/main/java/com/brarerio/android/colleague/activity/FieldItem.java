package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.view.View;

/**
 * InfoItem under the names ActivitySchoolVerify uses: fieldName is the key, bindView is bind.
 * This constructor makes a read-only field.
 */
public class FieldItem extends InfoItem {

	public String fieldName;

	public FieldItem(int rowId, int viewId, String label, String fieldName, String value) {
		// KIND_NONE makes a field that is shown but not edited.
		this(rowId, viewId, label, fieldName, value, KIND_NONE);
	}

	FieldItem(int rowId, int viewId, String label, String fieldName, String value, int kind) {
		super(rowId, viewId, label, fieldName, value, kind);
		// Kept under the name ActivitySchoolVerify reads; it is the same string passed as the key.
		this.fieldName = fieldName;
	}

	public void bindView(View root, Activity activity) {
		bind(root, activity);
	}
}
