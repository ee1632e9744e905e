/*
 * Holds references to the badge, the container and three text views of one WorkListAdapter row,
 * tied to that adapter.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemViewHolder {
    final WorkListAdapter owner;
    TextView badge;
    RelativeLayout container;
    TextView title;
    TextView subtitle;
    TextView detail;

    ItemViewHolder(WorkListAdapter workListAdapter) {
        this.owner = workListAdapter;
    }
}
