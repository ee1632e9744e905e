/*
 * Feeds the comment screen's ListView from the activity's shared items list, in which every String
 * entry is a section header and any other entry is a comment; getView hands each row to the
 * activity's builder for that type, together with the recycled view.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter that provides comment section headers and items for the ListView.
 */
class CommentAdapter extends BaseAdapter {
	final ActivityComment activity;
	private final int headerType;
	private final int itemType;

	CommentAdapter(ActivityComment activity) {
		super();
		this.activity = activity;
		// The type ids 0 and 1 fall in the range 0 to getViewTypeCount() - 1 that ListView
		// requires for view recycling.
		headerType = 0;
		itemType = 1;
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
		// The position doubles as the id, so ids do not follow an item when the list changes.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		if (activity.items.get(position) instanceof String) {
			return headerType;
		} else {
			return itemType;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == headerType) {
			return activity
					.buildSectionView(convertView, position);
		} else if (getItemViewType(position) == itemType) {
			return activity.buildItemView(convertView,
					position);
		}
		return null;
	}
}
