/*
 * Builds rows for the school's public accounts and keeps each follow box in step with
 * activity.checkedStates. That list holds one boolean per position and must be at least as long as
 * activity.items. A box click writes its state into the list and calls saveSelection at once, so
 * every toggle triggers a save.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.model.SchoolPublicNumBean;

/**
 * The school public accounts: name, description and followers, and a box to follow the account
 * (kept as the user's selected accounts).
 */
class SchoolPublicNumAdapter extends BaseAdapter implements View.OnClickListener {
	final ActivitySchoolPublicNum activity;

	SchoolPublicNumAdapter(ActivitySchoolPublicNum activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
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
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(activity);
			LinearLayout texts = new LinearLayout(activity);
			texts.setOrientation(LinearLayout.VERTICAL);
			texts.addView(new TextView(activity));
			texts.addView(new TextView(activity));
			// A width of 0 with weight 1 makes the text column take whatever space the check box
			// leaves.
			row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			CheckBox box = new CheckBox(activity);
			box.setOnClickListener(this);
			row.addView(box);
		}
		// The element is cast to SchoolPublicNumBean, so items must hold only that type.
		SchoolPublicNumBean item = (SchoolPublicNumBean) activity.items.get(position);
		LinearLayout texts = (LinearLayout) row.getChildAt(0);
		((TextView) texts.getChildAt(0)).setText(item.cname);
		((TextView) texts.getChildAt(1)).setText(item.description + "  关注 " + item.funscnt);
		CheckBox box = (CheckBox) row.getChildAt(1);
		// The tag is rewritten on every bind so a recycled box reports the position it now shows.
		box.setTag(position);
		// setChecked does not fire the OnClickListener, so binding a row never triggers
		// saveSelection.
		box.setChecked(activity.checkedStates.get(position));
		return row;
	}

	/** The follow box of a row. */
	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		// The box has already toggled when onClick runs, so isChecked gives the new state to
		// store.
		activity.checkedStates.set(position, ((CheckBox) v).isChecked());
		activity.saveSelection();
	}
}
