/*
 * Holds the views of one row for AskHelpAdapter3, keeping title, date, count, icons, avatar,
 * address and two side layouts together with the adapter passed in at construction.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.widget.CirclrImageView;

class AskHelpViewHolder2 {
    TextView titleView;
    TextView dateView;
    TextView countView;
    ImageView typeIcon;
    CirclrImageView avatar;
    TextView addressView;
    ImageView statusIcon;
    final AskHelpAdapter3 adapter;
    LinearLayout leftLayout;
    ImageView arrowIcon;
    LinearLayout rightLayout;

    AskHelpViewHolder2(AskHelpAdapter3 adapter) {
        super();
        this.adapter = adapter;
    }
}
