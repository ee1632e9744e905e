package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.count.ExpandableTextController;
import com.brarerio.android.colleague.widget.MyGridView;
import com.brarerio.android.colleague.widget.MyListView;
import com.brarerio.android.colleague.widget.RecyclerImageView;

/**
 * Holds the views of one share row so getView can reuse them without repeated findViewById calls.
 * Fields are filled by the owning adapter.
 */
class ShareViewHolder {
    ImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView contentText;
    TextView titleText;
    TextView tagText;
    TextView shareCountText;
    TextView commentCountText;
    TextView readCountText;
    ImageView shareIcon;
    ImageView videoIcon;
    ImageView likeIcon;
    TextView likeCountText;
    TextView sourceText;
    ImageView moreIcon;
    TextView departmentText;
    LinearLayout bottomBar;
    MyGridView picGrid;
    RecyclerImageView singlePic;
    RelativeLayout picContainer;
    LinearLayout actionBar;
    ExpandableTextController videoView;
    MyListView commentList;
    LinearLayout footer;
    final ShareListAdapter owner;

    ShareViewHolder(ShareListAdapter shareListAdapter) {
        this.owner = shareListAdapter;
    }
}
