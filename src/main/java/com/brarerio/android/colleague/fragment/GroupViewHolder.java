/*
 * Caches one group row's icon, name and clickable container so recycled rows skip findViewById.
 */
package com.brarerio.android.colleague.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GroupViewHolder {
	ImageView icon;
	TextView name;
	RelativeLayout container;
	final GroupListFragment owner;

	GroupViewHolder(GroupListFragment fragment) {
		this.owner = fragment;
	}
}
