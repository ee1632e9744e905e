/*
 * Builds the consultation message rows straight from the screen's messages list; each row is a
 * vertical LinearLayout of two TextViews made in code, the first with sender and time, the second
 * with the text.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.model.LeaveMsg;

/**
 * The consultation messages: sender and time, then the message.
 */
class LeaveMsgAdapter extends BaseAdapter {
	final ActivityLeaveWorld activity;

	LeaveMsgAdapter(ActivityLeaveWorld activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is a row this method built earlier, so the cast and the child order
		// hold.
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(activity);
			row.setOrientation(LinearLayout.VERTICAL);
			row.addView(new TextView(activity));
			row.addView(new TextView(activity));
		}
		// A null name or time becomes an empty string; e.g. name "A" with no time shows "A"
		// followed by two spaces.
		LeaveMsg message = activity.messages.get(position);
		((TextView) row.getChildAt(0)).setText((message.name == null ? "" : message.name) + "  "
				+ (message.messagetime == null ? "" : message.messagetime));
		((TextView) row.getChildAt(1)).setText(message.messagetext);
		return row;
	}
}
