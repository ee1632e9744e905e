// Stand-in for the Hyphenate chat SDK's group manager: a registry of groups and their members, in memory.
// The app creates no groups: the app's server does, through the chat service (serverCreateGroup /
// serverAddMember below stand in for that service side; the backend stand-in calls them).
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
	static final int GROUP_INVALID_ID = 600;
	static final int GROUP_PERMISSION_DENIED = 603;

	private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();

	EMGroupManager() {
	}

	/** Everything is in memory already. */
	public void loadAllGroups() {
	}

	/** The groups the current user belongs to. */
	public List<EMGroup> getAllGroups() {
		List<EMGroup> joined = new ArrayList<EMGroup>();
		String user = EMClient.getInstance().getCurrentUser();
		if (user == null)
			return joined;
		synchronized (groups) {
			for (EMGroup group : groups.values()) {
				if (group.isMember(user))
					joined.add(group);
			}
		}
		return joined;
	}

	/**
	 * No server call here, only getAllGroups after a login check; the SDK asks its server.
	 */
	public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
		EMClient.getInstance().requireUser();
		return getAllGroups();
	}

	/** The group, or null when unknown. */
	public EMGroup getGroup(String groupId) {
		synchronized (groups) {
			return groups.get(groupId);
		}
	}

	/**
	 * Returns the registry entry without asking any server; the SDK fetches the group from its
	 * server.
	 */
	public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
		return existing(groupId);
	}

	public void joinGroup(String groupId) throws HyphenateException {
		String user = EMClient.getInstance().requireUser();
		existing(groupId).addMember(user);
	}

	/** Only the owner may rename a group. */
	public void changeGroupName(String groupId, String changedGroupName) throws HyphenateException {
		String user = EMClient.getInstance().requireUser();
		EMGroup group = existing(groupId);
		if (!user.equals(group.getOwner()))
			throw new HyphenateException(GROUP_PERMISSION_DENIED, "only the owner may rename " + groupId);
		group.setGroupName(changedGroupName);
	}

	/** Service side: the app's server creates a group owned by owner; an existing group is kept. */
	public static void serverCreateGroup(String groupId, String groupName, String owner) {
		EMGroupManager manager = EMClient.getInstance().groupManager();
		synchronized (manager.groups) {
			if (!manager.groups.containsKey(groupId))
				manager.groups.put(groupId, new EMGroup(groupId, groupName, owner));
		}
	}

	/** Service side: the app's server adds a member to a group it created. */
	public static void serverAddMember(String groupId, String member) {
		EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
		if (group != null)
			group.addMember(member);
	}

	private EMGroup existing(String groupId) throws HyphenateException {
		EMGroup group = getGroup(groupId);
		if (group == null)
			throw new HyphenateException(GROUP_INVALID_ID, "no such group: " + groupId);
		return group;
	}
}
