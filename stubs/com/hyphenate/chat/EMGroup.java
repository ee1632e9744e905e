// Stand-in for the Hyphenate chat SDK's EMGroup: a chat group's id, name, owner and members.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
	private final String groupId;
	private final String owner;
	private final List<String> members = new ArrayList<String>();
	private volatile String groupName;

	EMGroup(String groupId, String groupName, String owner) {
		this.groupId = groupId;
		this.groupName = groupName;
		this.owner = owner;
		members.add(owner);
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getOwner() {
		return owner;
	}

	/** A copy of the member names, the owner included. */
	public synchronized List<String> getMembers() {
		return new ArrayList<String>(members);
	}

	synchronized boolean isMember(String user) {
		return members.contains(user);
	}

	synchronized void addMember(String user) {
		if (!members.contains(user))
			members.add(user);
	}
}
