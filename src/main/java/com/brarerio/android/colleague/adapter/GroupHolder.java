/*
 * View references for a row with an icon, title, subtitle and container, tied to the
 * AskHelpAdapter that created it.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GroupHolder {
    ImageView icon;
    TextView title;
    TextView subtitle;
    LinearLayout container;

    final AskHelpAdapter adapter;

    GroupHolder(AskHelpAdapter adapter) {
        this.adapter = adapter;
    }
}
