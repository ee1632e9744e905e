/*
 * Carries one HotSearchAdapter row's content text and its two clickable layouts, refreshed on
 * every bind.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class HotSearchViewHolder {

	final HotSearchAdapter owner;
	TextView contentText;
	RelativeLayout itemLayout,deleteLayout;

	HotSearchViewHolder(HotSearchAdapter owner) {
		this.owner = owner;
	}
}
