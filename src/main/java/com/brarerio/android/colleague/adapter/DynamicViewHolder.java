/*
 * Holds the avatar, text, icon and layout views of one DynamicAdapter row so a recycled row can be
 * rebound without looking them up again.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DynamicViewHolder {

	final DynamicAdapter owner;
	ImageView avatar;
	TextView nameText;
	TextView commentText;
	TextView timeText;
	TextView likeText;
	TextView shareText;
	ImageView praiseIcon;
	ImageView deleteIcon;
	TextView countText;
	LinearLayout contentLayout;
	RelativeLayout footerLayout;

	DynamicViewHolder(DynamicAdapter owner) {
		this.owner = owner;
	}
}
