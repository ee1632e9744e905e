/*
 * Caches the views of one ShareListAdapter row so lookups are skipped on reuse.
 * ShareItemClickListener2 receives this holder and changes some of these views in place when a
 * like is added.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.count.ExpandableTextController;
import com.brarerio.android.colleague.widget.MyGridView;
import com.brarerio.android.colleague.widget.MyListView;
import com.brarerio.android.colleague.widget.RecyclerImageView;

class ShareViewHolder {
    ImageView userImage;
    TextView nameText;
    TextView timeText;
    TextView contentText;
    TextView linkTitleText;
    TextView tagText;
    TextView shareCountText;
    TextView commentCountText;
    TextView readCountText;
    ImageView shareIcon;
    ImageView videoIcon;
    /**
     * Set to the liked drawable by ShareItemClickListener2 without waiting for the action
     * listener.
     */
    ImageView likeImage;
    /**
     * Shows the adapter's shared likeCount after the increment, and changes color on a like.
     */
    TextView likeCountText;
    TextView sourceText;
    ImageView moreIcon;
    TextView departmentText;
    /**
     * Used as the anchor view for DialogUtil.showLikeEffect after a like.
     */
    LinearLayout interactLayout;
    MyGridView picGrid;
    RecyclerImageView singlePicImage;
    RelativeLayout picContainer;
    LinearLayout actionBar;
    ExpandableTextController expandController;
    MyListView shareList;
    LinearLayout footer;
    LinearLayout contentLayout;
    LinearLayout commentLayout;
    TextView moreText;
    TextView deleteText;
    TextView positionText;
    TextView favoriteText;
    ImageView favoriteImage;
    ImageView commentImage;
    ImageView linkImage;
    RelativeLayout commentContainer;
    /**
     * Adapter that created this holder; the holder itself never reads it.
     */
    final ShareListAdapter owner;

    ShareViewHolder(ShareListAdapter shareListAdapter) {
        this.owner = shareListAdapter;
    }
}
