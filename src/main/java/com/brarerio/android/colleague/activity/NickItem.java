package com.brarerio.android.colleague.activity;

/** EditInfoItem under the name ActivityFillInfo uses. */
public class NickItem extends EditInfoItem {

	public NickItem(int rowId, int viewId, String label, String key, String value) {
		// Adds nothing; all behaviour comes from EditInfoItem.
		super(rowId, viewId, label, key, value);
	}
}
