/*
 * Adds nothing to PhotoInfoItem but this name and getPictureHandler, which returns the same picker
 * as getPhotoPicker.
 */
package com.brarerio.android.colleague.activity;

/** PhotoInfoItem under the name ActivityFillInfo uses. */
public class PictureItem extends PhotoInfoItem {

	public PictureItem(int rowId, int viewId, String label, String key, String value, boolean crop) {
		super(rowId, viewId, label, key, value, crop);
	}

	public Picker getPictureHandler() {
		return getPicker();
	}
}
