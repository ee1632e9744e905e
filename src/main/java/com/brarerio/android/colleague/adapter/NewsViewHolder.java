/*
 * Holds the child views of one news row together with the CollectionListAdapter that created the
 * holder. Only the adapter is set in the constructor, and every view field stays null until
 * assigned.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NewsViewHolder {

    final CollectionListAdapter adapter;
    ImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView likeText;
    TextView commentText;
    TextView contentText;
    RelativeLayout layout;

    NewsViewHolder(CollectionListAdapter adapter) {
        this.adapter = adapter;
    }
}
