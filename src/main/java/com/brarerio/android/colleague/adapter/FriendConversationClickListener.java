/*
 * Starts ActivityColleagueConversation for the friend captured when the row was bound, passing
 * that friend's user id, name and avatar url. It then saves the friend's name under "friendsName"
 * with RedPointStore and re-sorts and redraws the adapter's list.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueConversation;
import com.brarerio.android.colleague.activity.RedPointStore;
import com.brarerio.android.colleague.model.Friend;

class FriendConversationClickListener implements View.OnClickListener {

	final FriendListAdapter adapter;
	private final Friend friend;

	FriendConversationClickListener(FriendListAdapter adapter, Friend friend) {
		this.adapter = adapter;
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context5,
				ActivityColleagueConversation.class);
		intent.putExtra("userid", friend.userid);
		intent.putExtra("usernick", friend.name);
		intent.putExtra("userhead", friend.napicurl);
		adapter.context5.startActivity(intent);

		RedPointStore.saveString(adapter.context5, "friendsName", friend.name, adapter.friendsName);
		// Clearing the cache makes getSortedFriends reload the stored names, so the re-sort sees
		// the name just saved.
		adapter.friendsName = null;
		adapter.getSortedFriends();
		adapter.notifyDataSetChanged();
	}
}
