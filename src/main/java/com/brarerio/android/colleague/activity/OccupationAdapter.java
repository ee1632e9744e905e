/*
 * Feeds the occupation picker's list from ActivityInfoSelectOcctype's occupations and
 * checkedStates, keeping no state of its own. Each row reads its check by position from
 * checkedStates. The last row is a second view type whose holder has the custom text box.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;

/**
 * The occupation list: one checkable row per entry; the last one ("其他") has the text box of the
 * custom value, which the screen reads as customInput.
 */
class OccupationAdapter extends BaseAdapter {

	final ActivityInfoSelectOcctype activity;

	OccupationAdapter(ActivityInfoSelectOcctype activity) {
		this.activity = activity;
	}

	HashMap<Integer, Boolean> getCheckedStates() {
		return activity.checkedStates;
	}

	@Override
	public int getCount() {
		return activity.occupations == null ? 0 : activity.occupations.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.occupations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// With 5 entries, position 4 is type 1 and positions 0 to 3 are type 0. Recycling by type
		// keeps the input holder on the last row.
		return position == getCount() - 1 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		boolean custom = getItemViewType(position) == 1;
		OccupationHolder holder;
		if (convertView != null) {
			// A recycled view is expected to carry its OccupationHolder as its tag.
			holder = (OccupationHolder) convertView.getTag();
		} else {
			holder = new OccupationHolder(activity, custom);
			if (custom) {
				// A new custom box takes the text of the box it replaces, or else customText, and
				// becomes the screen's customInput, so typed text survives when the row is
				// rebuilt.
				holder.customInput.setText(activity.customInput != null
						? activity.customInput.getText().toString() : activity.customText);
				activity.customInput = holder.customInput;
			}
		}
		holder.name.setText(activity.occupations.get(position));
		Boolean checked = activity.checkedStates.get(position);
		holder.checkBox.setChecked(checked != null && checked.booleanValue());
		// The text box is usable only while its row is checked.
		holder.setInputEnabled(holder.checkBox.isChecked());
		return holder.root;
	}
}
