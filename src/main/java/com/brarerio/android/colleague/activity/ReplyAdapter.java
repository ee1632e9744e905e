/*
 * Feeds a one-row list for ActivityReplyDetail, filled straight from the activity's name, time,
 * url, content and recordNum fields. ReplyRecommendCallback flips recordNum and calls
 * notifyDataSetChanged, which redraws this row with the other button label. The row's click
 * listeners reach the activity through this adapter.
 */
package com.brarerio.android.colleague.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.widget.CirclrImageView;

class ReplyAdapter extends BaseAdapter {
    final ActivityReplyDetail activity;

    ReplyAdapter(ActivityReplyDetail activityReplyDetail) {
        this.activity = activityReplyDetail;
    }

    @Override
    public int getCount() {
        // There is always exactly one row, whatever the activity holds.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Items carry no data: getItem and getItemId both just echo the position.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ReplyViewHolder viewHolder = new ReplyViewHolder(this.activity);
        // A new view and holder are built on every call; the recycled view passed in is not
        // reused.
        view = LayoutInflater.from(this.activity).inflate(R.layout.item_reply, null, false);
        viewHolder.avatar = (CirclrImageView) view.findViewById(R.id.iv_header);
        viewHolder.nickname = (TextView) view.findViewById(R.id.tv_nickname);
        viewHolder.time = (TextView) view.findViewById(R.id.tv_time);
        viewHolder.content = (TextView) view.findViewById(R.id.tv_content);
        viewHolder.adoptButton = (Button) view.findViewById(R.id.btn_recommend);
        view.setTag(viewHolder);
        viewHolder.time.setText(DialogUtil.formatTime(this.activity.time));
        viewHolder.nickname.setText(this.activity.name);
        ImageLoader.getInstance().displayImage(this.activity.url, viewHolder.avatar, MyApplication.getInstance().circleImageOptions);
        viewHolder.content.setText(this.activity.content);
        // Only recordNum "02" gives the first label. "01" or any other value, including null,
        // gives the second.
        if ("02".equals(this.activity.recordNum)) {
            viewHolder.adoptButton.setText("设置为推荐答案");
        } else {
            viewHolder.adoptButton.setText("取消答案推荐");
        }
        // Without manage permission the button is hidden, though its click listener is still set
        // below.
        if (!DialogUtil.hasManagePermission()) {
            viewHolder.adoptButton.setVisibility(View.GONE);
        }
        // Each listener keeps this adapter so it can reach the activity's fields and methods.
        viewHolder.adoptButton.setOnClickListener(new ReplyAdoptClickListener(this));
        viewHolder.nickname.setOnClickListener(new ReplyNameClickListener(this));
        viewHolder.avatar.setOnClickListener(new ReplyAvatarClickListener(this));
        return view;
    }
}
