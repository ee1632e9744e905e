package com.brarerio.android.colleague.activity;

/** OptionItem under the name ActivityFillInfoTeacher uses for the place. */
public class LocationInfoItem extends OptionItem {

	public LocationInfoItem(int rowId, int viewId, String label, String key, String value,
			boolean isLocation, boolean register) {
		// All arguments are passed through unchanged.
		super(rowId, viewId, label, key, value, isLocation, register);
	}
}
