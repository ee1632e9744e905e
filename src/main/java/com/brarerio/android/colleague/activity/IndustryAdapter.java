/*
 * Holds no data of its own: it reads items and checkedStates straight from
 * ActivityInfoSelectHangYe, so changes to either only appear after the list is notified.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;

/** The industry/position list: one checkable row per entry, checked as the screen's states say. */
class IndustryAdapter extends BaseAdapter {

	final ActivityInfoSelectHangYe activity;

	IndustryAdapter(ActivityInfoSelectHangYe activity) {
		this.activity = activity;
	}

	HashMap<Integer, Boolean> getCheckedStates() {
		return activity.checkedStates;
	}

	@Override
	public int getCount() {
		// A null items list shows an empty list instead of failing.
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
		// A recycled row reuses the holder found in its tag, and a new row is built without the
		// text input.
		IndustryHolder holder = convertView != null ? (IndustryHolder) convertView.getTag()
				: new IndustryHolder(activity, false);
		holder.name.setText(activity.items.get(position).name);
		// Positions missing from the map count as unchecked.
		Boolean checked = activity.checkedStates.get(position);
		holder.checkBox.setChecked(checked != null && checked.booleanValue());
		return holder.root;
	}
}
