/*
 * Caches one AskHelpAdapter2 row's title and date text views for reuse.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.TextView;

class AskHelpViewHolder {

	final AskHelpAdapter2 owner;
	TextView titleText;
	TextView dateText;

	AskHelpViewHolder(AskHelpAdapter2 owner) {
		this.owner = owner;
	}
}
