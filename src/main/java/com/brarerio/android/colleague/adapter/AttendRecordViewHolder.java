/*
 * Caches one attendance row's views, filled once in AttendRecordAdapter.getView and fetched back
 * through the row's tag on reuse.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AttendRecordViewHolder {
	View divider;
	TextView timeView;
	ImageView icon;
	TextView statusView;
	TextView addressView;
	final AttendRecordAdapter adapter;

	AttendRecordViewHolder(AttendRecordAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
