/*
 * Filters the code table's entry names against the typed text for an autocomplete dropdown.
 * getFilter hands out one NameFilter, which builds the match list off the UI thread in
 * performFiltering and swaps it into names in publishResults. getCount, getItem and getView then
 * read only that swapped list.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Suggestions of an autocomplete box: the names of the code table's entries that contain the typed
 * text (case ignored), at most maxCount of them.
 */
class AutoCompleteAdapter extends BaseAdapter implements Filterable {

	final Context context;
	final Activity owner;
	final ArrayList<SelectionItem> allItems;
	final int maxCount;
	/**
	 * Replaced as a whole by publishResults rather than edited in place, so the views never see a
	 * list that is half built.
	 */
	ArrayList<String> names = new ArrayList<String>();
	private Filter filter;

	AutoCompleteAdapter(Context context, Activity owner, ArrayList<SelectionItem> items,
			int maxCount) {
		this.context = context;
		this.owner = owner;
		// A null item list becomes an empty one, so every later search finds nothing instead of
		// throwing.
		this.allItems = items != null ? items : new ArrayList<SelectionItem>();
		this.maxCount = maxCount;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public String getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled row is offered; a recycled row is reused and only its
			// text is reset.
			convertView = LayoutInflater.from(context).inflate(
					android.R.layout.simple_dropdown_item_1line, parent, false);
		}
		((TextView) convertView).setText(names.get(position));
		return convertView;
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			// Created on first request and kept, so every later call returns the same filter.
			filter = new NameFilter();
		}
		return filter;
	}

	class NameFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			ArrayList<String> found = new ArrayList<String>();
			// Trimmed and lower-cased: a typed "  Bei " becomes "bei", which matches the name
			// "Beijing" once that name is lower-cased too.
			String key = constraint == null ? "" : constraint.toString().trim().toLowerCase();
			// Blank or whitespace-only text yields an empty result, which clears the dropdown.
			if (key.length() > 0) {
				for (SelectionItem item : allItems) {
					if (item.name != null && item.name.toLowerCase().contains(key)) {
						found.add(item.name);
						// The check runs after each add, so at least one match is kept even when
						// maxCount is 0 or less.
						if (found.size() >= maxCount) {
							break;
						}
					}
				}
			}
			FilterResults results = new FilterResults();
			results.values = found;
			results.count = found.size();
			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			names = results.values != null ? (ArrayList<String>) results.values
					: new ArrayList<String>();
			// An empty result invalidates the data set, which lets the dropdown close rather than
			// show an empty list.
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}
}
