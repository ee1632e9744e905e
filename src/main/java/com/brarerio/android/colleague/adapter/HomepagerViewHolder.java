/*
 * Caches the avatar, gender icon, name and layout views of one home-grid row, tied to the
 * HomeGridAdapter that created it.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HomepagerViewHolder
{
    ImageView avatarView;
    ImageView genderIcon;
    TextView nameText;
    final HomeGridAdapter owner;
    RelativeLayout itemLayout;

    HomepagerViewHolder(HomeGridAdapter adapter)
    {
        owner = adapter;
    }
}
