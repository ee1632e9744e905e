/*
 * Writes a new icon URL into a group's name on a worker thread, keeping the text before the first
 * comma. On success it sends what 2 so the list redraws; a failed rename is only printed.
 */
package com.brarerio.android.colleague.fragment;

import android.os.Message;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;

class RenameGroupTask implements Runnable {
	final GroupListFragment owner;
	private final String groupId;
	private final String groupIcon;

	RenameGroupTask(GroupListFragment fragment, String groupId, String groupIcon) {
		this.owner = fragment;
		this.groupId = groupId;
		this.groupIcon = groupIcon;
	}

	@Override
	public void run() {
		EMGroup group = EMClient.getInstance().groupManager().getGroup(this.groupId);
		String groupName = group.getGroupName();
		// The icon URL is stored in the group name after a comma
		if (groupName.contains(",")) {
			// Any earlier URL is dropped: Team,old with icon new becomes Team,new, and plain Team
			// also becomes Team,new.
			String[] parts = groupName.split(",");
			groupName = parts[0] + "," + this.groupIcon;
		} else {
			groupName = groupName + "," + this.groupIcon;
		}

		try {
			EMClient.getInstance().groupManager().changeGroupName(this.groupId, groupName);
			Message message = Message.obtain();
			message.what = 2;
			this.owner.handler.sendMessage(message);
		} catch (HyphenateException e) {
			e.printStackTrace();
		}

	}
}
