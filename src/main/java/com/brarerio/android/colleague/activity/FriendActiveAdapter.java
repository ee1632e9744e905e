/*
 * Backs the friend-active list with the activity's friends list, which it reads on every call
 * rather than copying, so changes to that list show after notifyDataSetChanged. Each row is
 * inflated once, and its child views are cached in a FriendActiveViewHolder kept as the view tag,
 * which recycled rows reuse. Each bind loads the avatar through ImageLoader, sets the name and
 * description, and attaches new chat and colleague-space click listeners.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.model.FriendActive;

public class FriendActiveAdapter extends BaseAdapter {

    final ActivityFriendActive activity;

    public FriendActiveAdapter(ActivityFriendActive friendActive) {
        this.activity = friendActive;
    }

    @Override
    public int getCount() {
        return activity.friends.size();
    }

    @Override
    public Object getItem(int arg0) {
        return activity.friends.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position is the id, so an id stays with the same item only while the list order does
        // not change.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        FriendActiveViewHolder holder;
        if (convertView == null) {
            holder = new FriendActiveViewHolder(activity);
            convertView = LayoutInflater.from(activity).inflate(2130903407, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.friend_active_item_imageicon);
            holder.nameView = (TextView) convertView.findViewById(R.id.friend_active_item_name);
            holder.descripView = (TextView) convertView.findViewById(R.id.friend_active_item_imagebtn);
            holder.spaceLayout = (LinearLayout) convertView.findViewById(R.id.friend_active_item);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.rightclick);
            holder.chatLayout = (LinearLayout) convertView.findViewById(R.id.activity_friend_active);
            convertView.setTag(holder);
        } else {
            holder = (FriendActiveViewHolder) convertView.getTag();
            // A recycled row still holds the previous person's avatar, so it is reset to a fixed
            // image first and the old face is not shown while the new one loads.
            holder.avatar.setImageResource(2130838950);
        }

        FriendActive friendActive = activity.friends.get(position);

        // 个人头像
        ImageLoader.getInstance().displayImage(friendActive.napicurl, holder.avatar,
                MyApplication.getInstance().cornerImageOptions);
        holder.nameView.setText(friendActive.name);

        // The literal text "null" means no description; such rows show an empty description.
        if (!"null".equals(friendActive.descrip)) {
            holder.descripView.setText("" + friendActive.descrip);
        } else {
            holder.descripView.setText("");
        }

        // New listeners are made on every bind, so a recycled row acts on the item it shows now.
        // The chat listener keeps the FriendActive object, while the space listener keeps only the
        // position and looks the item up again when tapped.
        holder.chatLayout.setOnClickListener(new FriendActiveChatClickListener(this, friendActive));
        holder.spaceLayout.setOnClickListener(new FriendActiveSpaceClickListener(this, position));

        return convertView;
    }
}
