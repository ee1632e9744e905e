/*
 * Holds view references for a list item with an avatar, title and body text, images, counters,
 * location, an embedded comment list and header and footer layouts. It has no behavior and no
 * constructor, so whatever binds it must set each field it uses.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.count.ExpandableTextController;
import com.brarerio.android.colleague.widget.MyGridView;
import com.brarerio.android.colleague.widget.RecyclerImageView;

/**
 * 列表条目的控件持有者
 */
class CommentListHolder {

    ImageView avatar;
    TextView nickname;
    TextView tag;
    TextView title;
    TextView body;
    TextView moreText;

    /**
     * The images come as a single image, a grid and a placeholder, plus four fixed slots further
     * down.
     */
    RecyclerImageView singleImage;
    MyGridView imageGrid;
    ImageView placeHolder;

    TextView location;
    TextView createTime;
    TextView replyCount;
    TextView viewCount;
    TextView likeCount;


    TextView hintText;

    ListView commentList;

    LinearLayout footerLayout;
    RelativeLayout headerLayout;
    RelativeLayout container;

    ImageView picture1;
    ImageView picture2;
    ImageView picture3;
    ImageView picture4;

    ExpandableTextController cardData;
    TextView subtitle;
    TextView status;
}
