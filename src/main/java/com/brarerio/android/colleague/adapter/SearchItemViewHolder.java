/*
 * Holds every view of one search result row. SearchResultAdapter stores it in the row's tag and
 * refills each field on every bind.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SearchItemViewHolder
{
    TextView ageText;
    ImageView avatarView;
    TextView departmentText;
    ImageView evaluateButton;
    ImageView genderIcon;
    TextView levelText;
    TextView loginText;
    TextView nameText;
    final SearchResultAdapter owner;
    TextView positionText;
    RelativeLayout itemLayout;
    RelativeLayout clickLayout;

    SearchItemViewHolder(SearchResultAdapter adapter)
    {
        owner = adapter;
    }
}
