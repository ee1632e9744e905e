/*
 * Runs UI work posted by the background group tasks: what 1 attaches the adapter after the first
 * load, and what 2 refreshes the rows after a rename. Other codes are ignored.
 */
package com.brarerio.android.colleague.fragment;

import android.os.Handler;
import android.os.Message;

class GroupListHandler extends Handler {
	final GroupListFragment owner;

	GroupListHandler(GroupListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 1) {
			this.owner.listView.setAdapter(this.owner.adapter);
		} else if (message.what == 2) {
			this.owner.adapter.notifyDataSetChanged();
		}

	}
}
