/*
 * Shows friends in one view type, each with avatar, name, optional description and an unread
 * marker. A friend counts as opened when its name occurs in the string stored under "friendsName"
 * in RedPointStore, which is cached lazily in friendsName. The click listeners save to that key,
 * clear the cache and call getSortedFriends, which puts unopened friends first.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.RedPointStore;
import com.brarerio.android.colleague.model.Friend;
import com.brarerio.android.colleague.model.JSONModel;

import java.util.Vector;

public class FriendListAdapter extends JsonModelAdapter {

	Context context5;
	/**
	 * Cached "friendsName" value; null means not loaded yet, so the next bind or sort reads it
	 * from RedPointStore again.
	 */
	String friendsName;
	Vector<JSONModel> sortedFriends;

	public FriendListAdapter(Context context, Vector<JSONModel> items) {
		super(context, items);
		this.context5 = context;
	}

	@Override
	int getItemType(int position) {
		return 0;
	}

	@Override
	View getItemView(int position, View convertView, ViewGroup parent, int type) {
		final FriendViewHolder holder;
		if (convertView == null) {
			holder = new FriendViewHolder(this);
			convertView = createInflater().inflate(
					R.layout.item_friends_list_2, null);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.fl_iv_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.fl_tv_name);
			holder.contentLayout = (LinearLayout) convertView
					.findViewById(R.id.fl_ll_content);
			holder.markLayout = (RelativeLayout)convertView.findViewById(R.id.fl_rl_delete_mark);
			holder.backgroundLayout = (LinearLayout)convertView.findViewById(R.id.fl_ll_background);
			holder.descText = (TextView)convertView.findViewById(R.id.fl_tv_desc);
			holder.unreadIcon = (ImageView)convertView.findViewById(R.id.fl_iv_unread);

			holder.deleteIcon = (ImageView)convertView.findViewById(R.id.fl_iv_arrow);

			convertView.setTag(holder);
		} else {
			holder = (FriendViewHolder) convertView.getTag();
			// Reset so a recycled row does not keep the previous friend's picture while the new
			// one loads.
			holder.avatar.setImageResource(R.drawable.noavatar);
		}

		final Friend friend = (Friend) items.get(position);

		if (friendsName == null) {
			friendsName = RedPointStore.getString(context5,
					"friendsName");
		}

		// 已打开过的好友显示为已读
		if(friendsName.equals("null")){
			// A stored value equal to the text "null" is treated as no opened friends, so every
			// row shows unread.
			holder.unreadIcon.setVisibility(View.VISIBLE);
			holder.backgroundLayout.setBackgroundColor(context5.getResources().getColor(R.color.background));
		}else if(friendsName.contains(friend.name+"")){
			// Matching is a substring test on the stored string; concatenating "" turns a null
			// name into "null".
			holder.unreadIcon.setVisibility(View.INVISIBLE);
			holder.backgroundLayout.setBackgroundColor(context5.getResources().getColor(R.color.background_read));
		}else{
			holder.unreadIcon.setVisibility(View.VISIBLE);
			holder.backgroundLayout.setBackgroundColor(context5.getResources().getColor(R.color.background));
		}


		if (!"null".equals(friend.descrip)){
			holder.descText.setText(friend.descrip+"");
		}

		holder.nameText.setText(friend.name);

		holder.deleteIcon.setOnClickListener(new FriendConversationClickListener(this, friend));

		holder.contentLayout.setOnClickListener(new FriendSpaceClickListener(this, position, friend));

		ImageLoader.getInstance().displayImage(friend.napicurl, holder.avatar,
				MyApplication.getInstance().cornerImageOptions);

		return convertView;
	}

	// 未打开过的好友排在最前面
	public Vector<JSONModel> getSortedFriends() {
		sortedFriends = new Vector<JSONModel>();
		for (int i = 0; i < models.size(); i++) {
			Friend fri = (Friend) models.get(i);

			if (friendsName == null) {
				friendsName = RedPointStore.getString(context5,
						"friendsName");
			}

			if(friendsName.equals("null")){
				sortedFriends.add(fri);
			}else if(friendsName.contains(fri.name+"")){
				sortedFriends.add(fri);
			}else{
				// Unopened friends are inserted at the front, so they end up in reverse models
				// order ahead of opened ones, which keep theirs; e.g. models A,B,C with only B
				// opened gives C,A,B.
				sortedFriends.insertElementAt(fri, 0);
			}
		}
		// Replacing items makes getItemView and the listeners see the new order; the caller still
		// has to notify the adapter.
		items = sortedFriends;
		return items;
	}

	@Override
	int countViewTypes() {
		return 1;
	}
}
