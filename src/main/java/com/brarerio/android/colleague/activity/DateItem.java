/*
 * Adds no behaviour. Its constructor passes every argument unchanged to DateInfoItem.
 */
package com.brarerio.android.colleague.activity;

/** DateInfoItem under the name ActivityFillInfo uses. */
public class DateItem extends DateInfoItem {

	public DateItem(int rowId, int viewId, String label, String key, String value, int dateMode,
			boolean register) {
		super(rowId, viewId, label, key, value, dateMode, register);
	}
}
