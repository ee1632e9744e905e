/*
 * Holds the date and range TextViews of one record row, found once when the row is inflated.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

class RecordViewHolder {
	TextView dateText;
	TextView rangeText;
	final RecordListAdapter owner;

	public RecordViewHolder(RecordListAdapter adapter, View view) {
		owner = adapter;
		dateText = (TextView) view.findViewById(R.id.record_date_text);
		rangeText = (TextView) view.findViewById(R.id.record_range_text);
	}
}
