/*
 * Caches the child views of one fans row, including the state mark and a second description view,
 * so that a recycled row can be rebound without looking them up again.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FriendFansViewHolder {
    ImageView avatar;
    TextView nameView;
    TextView descripView;
    LinearLayout spaceLayout;
    RelativeLayout rowLayout;
    LinearLayout backgroundLayout;
    TextView descripTextView;
    ImageView stateMark;
    final ActivityFriendFans activity;

    FriendFansViewHolder(ActivityFriendFans activityFriendFans) {
        activity = activityFriendFans;
    }
}
