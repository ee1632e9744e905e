/*
 * Reads the activity's communicationList directly, so the list view only updates once
 * notifyDataSetChanged is called. Each row is a recycled simple_list_item_1 TextView showing the
 * item's sectorname, and a row's id is its position.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The forum sectors of the user's school, one name per row.
 */
class CommunicateAdapter extends BaseAdapter {
	final ActivityTeacherShareCommunicate activity;

	CommunicateAdapter(ActivityTeacherShareCommunicate activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Treats a null list as zero rows, so the adapter can be attached before any data arrives.
		return activity.communicationList == null ? 0 : activity.communicationList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.communicationList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) convertView;
		if (view == null) {
			view = (TextView) activity.getLayoutInflater().inflate(
					android.R.layout.simple_list_item_1, parent, false);
		}
		view.setText(activity.communicationList.get(position).sectorname);
		return view;
	}
}
