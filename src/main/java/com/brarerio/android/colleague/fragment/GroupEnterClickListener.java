/*
 * Opens the group chat screen for one row of the group list. It marks any existing conversation
 * for the group as read, then starts ActivityColleagueConversation with the group id, a display
 * title and the groupChat type.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.brarerio.android.colleague.activity.ActivityColleagueConversation;

class GroupEnterClickListener implements View.OnClickListener {
	final GroupListAdapter adapter;
	private final String groupId;
	private final EMGroup group;

	GroupEnterClickListener(GroupListAdapter adapter, String groupId, EMGroup group) {
		this.adapter = adapter;
		this.groupId = groupId;
		this.group = group;
	}

	@Override
	public void onClick(View view) {
		EMConversation conversation = EMClient.getInstance().chatManager().getConversation(this.groupId);
		if (conversation != null) {
			conversation.markAllMessagesAsRead();
		}

		Intent intent = new Intent(this.adapter.owner.getActivity(), ActivityColleagueConversation.class);
		intent.putExtra("userid", this.groupId);
		String groupName = this.group.getGroupName();
		// The group name may carry an icon URL after a comma, so only the text before the first
		// comma is shown; Sales,url with 12 members becomes Sales(12人).
		if (groupName.contains(",")) {
			String[] parts = groupName.split(",");
			int memberCount = this.group.getMembers().size();
			intent.putExtra("usernick", parts[0] + "(" + memberCount + "人)");
		} else {
			int memberCount = this.group.getMembers().size();
			intent.putExtra("usernick", groupName + "(" + memberCount + "人)");
		}

		intent.putExtra("type", "groupChat");
		this.adapter.owner.startActivity(intent);
	}
}
