/*
 * Binds the list picker's SelectionItem entries to one-line text rows and passes a tapped row's
 * item to the activity's itemSelectListener.
 */
package com.brarerio.android.colleague.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The entries of the list picker; a row click goes to the screen's item listener. */
class SelectionAdapter extends BaseAdapter {

	final ActivityListSelection activity;

	SelectionAdapter(ActivityListSelection activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null items list shows as an empty list, while getItem and getView still assume it is
		// set.
		return activity.items == null ? 0 : activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					android.R.layout.simple_list_item_1, parent, false);
		}
		final SelectionItem item = activity.items.get(position);
		((TextView) convertView).setText(item.name);
		// A fresh listener is made on every bind, capturing this position's item, so a recycled
		// row always reports the entry it currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.itemSelectListener.onResult(item);
			}
		});
		return convertView;
	}
}
