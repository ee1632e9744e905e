/*
 * Caches the four child views of one pic_item row, so SharePicAdapter can rebind a recycled row
 * without repeating findViewById.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PicViewHolder {
	final SharePicAdapter adapter;

	PicViewHolder(SharePicAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView icon;
	Button deleteButton;
	RelativeLayout container;
	TextView description;
}
