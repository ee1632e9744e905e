/*
 * Builds the rows of GroupListFragment's group list by reading the fragment's groups field on each
 * call, so it shows whatever list that field currently holds. Each row shows a name and icon
 * decoded from the group name and opens the chat through GroupEnterClickListener. For groups the
 * current user owns, tapping the icon opens GroupShareClickListener.
 */
package com.brarerio.android.colleague.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;

class GroupListAdapter extends BaseAdapter {
	final GroupListFragment owner;

	GroupListAdapter(GroupListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public int getCount() {
		return this.owner.groups.size();
	}

	@Override
	public Object getItem(int position) {
		return this.owner.groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return (long)position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		// Recycles rows through the GroupViewHolder stored as the view tag, so the three child
		// lookups happen only when a row is first inflated.
		if (convertView == null) {
			holder = new GroupViewHolder(this.owner);
			convertView = LayoutInflater.from(this.owner.getActivity()).inflate(R.layout.item_group_list, (ViewGroup)null);
			holder.icon = (ImageView)convertView.findViewById(R.id.icon);
			holder.name = (TextView)convertView.findViewById(R.id.name);
			holder.container = (RelativeLayout)convertView.findViewById(R.id.container);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder)convertView.getTag();
		}

		EMGroup group = this.owner.groups.get(position);
		String groupOwner = group.getOwner();
		String groupName = group.getGroupName();
		String groupId = group.getGroupId();
		// A name like "Team," keeps its empty trailing part, so parts[1] is always present.
		if (groupName.contains(",")) {
			String[] parts = groupName.split(",", -1);
			// The text between the first and second comma is treated as the icon URL. It is saved
			// through AppPrefs so the share screen can read it back, then loaded with memory and
			// disk caching, showing the group avatar while loading or on failure.
			String iconUrl = parts[1];
			holder.name.setText(parts[0]);
			if (iconUrl != null && !"".equals(iconUrl)) {
				AppPrefs.saveGroupIcon(groupId, iconUrl);
				DisplayImageOptions options = (new DisplayImageOptions.Builder()).cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.item_group_avatar).showImageOnFail(R.drawable.item_group_avatar).build();
				ImageLoader.getInstance().displayImage(iconUrl, holder.icon, options);
			}
		} else {
			holder.name.setText(groupName);
			// Without a comma, the group whose id equals the user's company group id gets the
			// group avatar, and every other group gets the personal avatar drawable.
			if (groupId.equals(this.owner.user.getCompanyqunliaoid())) {
				holder.icon.setImageResource(R.drawable.item_group_avatar);
			} else {
				holder.icon.setImageResource(R.drawable.icon_my_avatar);
			}
		}

		// The click listener receives the group fetched again from the group manager by id, not
		// the list entry.
		EMGroup memberGroup = EMClient.getInstance().groupManager().getGroup(groupId);
		memberGroup.getMembers();
		holder.container.setOnClickListener(new GroupEnterClickListener(this, groupId, memberGroup));
		if (this.owner.user.getUserid().equals(groupOwner)) {
			// Only the owner gets the share listener; a reused row has any earlier one cleared.
			holder.icon.setOnClickListener(new GroupShareClickListener(this, groupId));
		} else {
			holder.icon.setOnClickListener(null);
			holder.icon.setClickable(false);
		}

		return convertView;
	}
}
