/*
 * Plain holder for one visitor row's views. The constructor stores only the fragment; every view
 * field starts null and is filled in by whoever builds the row.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class VisitorViewHolder {
    final VisitorsFragment owner;

    ImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView countText;
	RelativeLayout headerLayout;
	RelativeLayout countLayout;
	TextView remarkText;
	ImageView arrowImage;


    VisitorViewHolder(VisitorsFragment visitorsfragment) {
        owner = visitorsfragment;
    }
}
