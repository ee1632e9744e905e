/*
 * Feeds the category picker's list from the screen's items and checkStates, read again on every
 * call, so the adapter keeps no copy of its own.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;

/** The category list of ActivityInputSelJob: one checkable row per entry. */
class InputSelJobAdapter extends BaseAdapter {

	final ActivityInputSelJob activity;

	InputSelJobAdapter(ActivityInputSelJob activity) {
		this.activity = activity;
	}

	HashMap<Integer, Boolean> getCheckStates() {
		return activity.checkStates;
	}

	@Override
	public int getCount() {
		// A null item list counts as empty instead of throwing.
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
		// A recycled row reuses the holder stored as its tag, and a new holder is built without
		// the text box (false).
		InputSelJobHolder holder = convertView != null ? (InputSelJobHolder) convertView.getTag()
				: new InputSelJobHolder(activity, false);
		holder.name.setText(activity.items.get(position).name);
		// Positions missing from checkStates show unchecked; e.g. a map holding only {2=true}
		// checks only the third row.
		Boolean checked = activity.checkStates.get(position);
		holder.checkBox.setChecked(checked != null && checked.booleanValue());
		return holder.root;
	}
}
