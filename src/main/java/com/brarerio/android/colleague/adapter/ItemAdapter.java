/*
 * Shows strings one per row in the platform's simple_list_item_1 layout. Rows are recycled through
 * a view holder kept in each row's tag.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 文字列表适配器，一行一条
 */
public class ItemAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> items;

	public ItemAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list shows as empty; getItem and getView are only asked for positions below this
		// count.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder2 holder;
		// A new row is inflated and its text view looked up once. A recycled row reuses the holder
		// from its tag, which skips the lookup.
		if (convertView == null) {
			holder = new ItemViewHolder2(this);
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
			holder.textView = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder2) convertView.getTag();
		}
		holder.textView.setText(items.get(position));
		return convertView;
	}
}
