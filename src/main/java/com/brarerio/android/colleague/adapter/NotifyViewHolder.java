/*
 * Holds the views of one notice row so they are looked up once per inflated view. pic is set only
 * for the picture layout and stays null for text rows.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NotifyViewHolder {
	TextView type;
	TextView title;
	TextView date;
	TextView count;
	TextView department;
	RelativeLayout itemLayout;
	RelativeLayout actionLayout;
	ImageView pic;
	ImageView unreadIcon;
	ImageView topIcon;
	TextView contentText;
    final NotifyAdapter adapter;

    NotifyViewHolder(NotifyAdapter adapter) {
        this.adapter = adapter;
    }
}
