/*
 * Runs on a worker thread: it replaces the fragment's groups with the group manager's list, then
 * sends what 1 so the handler attaches the adapter on the UI thread.
 */
package com.brarerio.android.colleague.fragment;

import android.os.Message;

import com.hyphenate.chat.EMClient;

class LoadGroupsTask implements Runnable {
	final GroupListFragment owner;

	LoadGroupsTask(GroupListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void run() {
		this.owner.groups = EMClient.getInstance().groupManager().getAllGroups();
		Message message = Message.obtain();
		message.what = 1;
		this.owner.handler.sendMessage(message);
	}
}
