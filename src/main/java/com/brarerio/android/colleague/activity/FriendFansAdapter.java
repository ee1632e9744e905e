package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.util.Log;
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
import com.brarerio.android.colleague.model.FriendFans;

/**
 * List adapter over filteredFans; it marks with a red dot each fan whose name is not in the saved
 * "fansName" value.
 */
public class FriendFansAdapter extends BaseAdapter {

    final ActivityFriendFans activity;

    public FriendFansAdapter(ActivityFriendFans friendFans) {
        this.activity = friendFans;
    }

    @Override
    public int getCount() {
        return activity.filteredFans.size();
    }

    @Override
    public Object getItem(int arg0) {
        return activity.filteredFans.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        FriendFansViewHolder holder;
        if (convertView == null) {
            holder = new FriendFansViewHolder(activity);
            // descripTextView and descripView are bound to the same view id.
            convertView = LayoutInflater.from(activity).inflate(2130903408, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.friend_fans_item_imageicon);
            holder.backgroundLayout = (LinearLayout) convertView.findViewById(R.id.activity_fans_allRl);
            holder.descripTextView = (TextView) convertView.findViewById(R.id.friend_fans_item_imagebtn);
            holder.nameView = (TextView) convertView.findViewById(R.id.friend_fans_item_name);
            holder.descripView = (TextView) convertView.findViewById(R.id.friend_fans_item_imagebtn);
            holder.spaceLayout = (LinearLayout) convertView.findViewById(R.id.leftclick);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.rightclick);
            holder.stateMark = (ImageView) convertView.findViewById(R.id.friend_fans_point);
            convertView.setTag(holder);
        } else {
            holder = (FriendFansViewHolder) convertView.getTag();
            // Resets the avatar on recycled rows so the previous fan's picture does not linger.
            holder.avatar.setImageResource(2130838950);
        }

        // 好友对象
        final FriendFans fans = activity.filteredFans.get(position);
        // 获取是否已回复的好友姓名
        // 初始化已回复的好友姓名
        if (activity.filterName == null)
            activity.filterName = RedPointStore.getSavedValue(activity, "fansName");

        // Logging a null filterName would throw, so this depends on the read above giving a value.
        Log.i("Tag123", activity.filterName);
        // 若不包含，则说明未回复，显示红点
        if (activity.filterName.equals("null")) {
            holder.stateMark.setVisibility(View.VISIBLE);
            holder.backgroundLayout.setBackgroundColor(activity.getResources().getColor(R.color.list_item_sel_redpoint));
        } else if (activity.filterName.contains(fans.name + "")) {
            // 若包含，则说明已回复，不显示红点
            holder.stateMark.setVisibility(View.INVISIBLE);
            holder.backgroundLayout.setBackgroundColor(activity.getResources().getColor(R.color.list_item_nosel_redpoint));
        } else {
            holder.stateMark.setVisibility(View.VISIBLE);
            holder.backgroundLayout.setBackgroundColor(activity.getResources().getColor(R.color.list_item_sel_redpoint));
        }

        // 个人头像
        ImageLoader.getInstance().displayImage(fans.napicurl, holder.avatar,
                MyApplication.getInstance().cornerImageOptions);
        holder.nameView.setText(fans.name);

        // The literal "null" means no description; recycled rows keep the old text then.
        if (!"null".equals(fans.descrip)) {
            holder.descripTextView.setText("" + fans.descrip);
        }

        // 进入聊天窗口
        holder.backgroundLayout.setOnClickListener(new FriendFansChatClickListener(this, fans));

        // 进入好友空间
        holder.spaceLayout.setOnClickListener(new FriendFansSpaceClickListener(this, position, fans));
        return convertView;
    }
}
