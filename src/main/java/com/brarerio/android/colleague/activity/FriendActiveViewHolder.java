/*
 * Caches the child views of one friend-active row. FriendActiveAdapter stores it as the row's view
 * tag, so it can rebind a recycled row without looking the views up again.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FriendActiveViewHolder {
    ImageView avatar;
    TextView nameView;
    TextView descripView;
    LinearLayout spaceLayout;
    RelativeLayout rowLayout;
    LinearLayout chatLayout;
    final ActivityFriendActive activity;

    FriendActiveViewHolder(ActivityFriendActive activityFriendActive) {
        activity = activityFriendActive;
    }
}
