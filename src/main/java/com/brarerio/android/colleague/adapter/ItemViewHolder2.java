/*
 * Caches the single text view of one ItemAdapter row.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.TextView;

class ItemViewHolder2 {

	final ItemAdapter owner;
	TextView textView;

	ItemViewHolder2(ItemAdapter owner) {
		this.owner = owner;
	}
}
