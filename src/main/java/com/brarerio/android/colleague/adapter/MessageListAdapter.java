/*
 * Always reports exactly one row: a centred text view with the no-messages text, so the list shows
 * that line instead of being blank. getItem returns null because there is no data behind the row.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Placeholder for an empty message board: one row saying there are no messages yet.
 */
public class MessageListAdapter extends BaseAdapter {

	private final Context context;

	public MessageListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled TextView is reused, and its gravity, padding and text are set again on every
		// call.
		TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		text.setGravity(Gravity.CENTER);
		text.setPadding(0, 40, 0, 40);
		text.setText("暂无留言");
		return text;
	}
}
