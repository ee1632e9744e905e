/*
 * Holds references to the child views of one collection row, together with the
 * CollectionListAdapter that created the holder. The fields cover a header, a body with title,
 * content, three single pictures, an image grid and a recycler image, a footer with counts, and a
 * comment list. Only the adapter is set in the constructor, and every view field stays null until
 * assigned.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.widget.MyGridView;
import com.brarerio.android.colleague.widget.RecyclerImageView;

class CollectionViewHolder {
    final CollectionListAdapter adapter;
    ImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView likeText;
    TextView commentText;
    TextView titleText;
    TextView contentText;
    TextView replyText;
    TextView shareText;
    ImageView picture;
    ImageView pictureTwo;
    ImageView pictureThree;
    TextView countText;
    TextView dateText;
    ImageView icon;
    TextView labelText;
    MyGridView imageGrid;
    RecyclerImageView recyclerImage;
    RelativeLayout headerLayout;
    LinearLayout footerLayout;
    RelativeLayout bodyLayout;
    ListView commentList;

    CollectionViewHolder(CollectionListAdapter adapter) {
        this.adapter = adapter;
    }
}
