/*
 * Reads options, checkStates and customValue from ActivityInputSelWithCustom, and writes the
 * custom row's text box back into the activity's customInputField. Two view types keep the last
 * row apart from the others when views are recycled.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;

/**
 * The status options of ActivityInputSelWithCustom: one checkable row per option; the last one is
 * the custom row (InputSelCustomEditHolder), whose text box the screen reads as customInputField.
 */
class InputSelCustomAdapter extends BaseAdapter {

	final ActivityInputSelWithCustom activity;

	InputSelCustomAdapter(ActivityInputSelWithCustom activity) {
		this.activity = activity;
	}

	HashMap<Integer, Boolean> getCheckStates() {
		return activity.checkStates;
	}

	@Override
	public int getCount() {
		return activity.options == null ? 0 : activity.options.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.options.get(position);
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
		// With three options, positions 0 and 1 are type 0 and position 2 is the custom type 1.
		return position == getCount() - 1 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InputSelCustomHolder holder;
		// The holder is reused from the tag, relying on the view-type split so the last row always
		// gets back an edit holder.
		if (convertView != null) {
			holder = (InputSelCustomHolder) convertView.getTag();
		} else if (getItemViewType(position) == 1) {
			InputSelCustomEditHolder editHolder = new InputSelCustomEditHolder(activity);
			// On a rebuilt custom row, text already typed into the previous field is kept; the
			// first time, it starts from customValue.
			editHolder.customInput.setText(activity.customInputField != null
					? activity.customInputField.getText().toString() : activity.customValue);
			// This replaces the field only after the old one was read above, so the typed text is
			// not lost.
			activity.customInputField = editHolder.customInput;
			holder = editHolder;
		} else {
			holder = new InputSelCustomHolder(activity, false);
		}
		holder.name.setText(activity.options.get(position));
		Boolean checked = activity.checkStates.get(position);
		holder.checkBox.setChecked(checked != null && checked.booleanValue());
		// The row's input is editable only while its box is checked.
		holder.setInputEnabled(holder.checkBox.isChecked());
		return holder.root;
	}
}
