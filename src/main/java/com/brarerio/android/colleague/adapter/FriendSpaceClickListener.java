/*
 * Opens ActivityColleagueSpace for a tapped friend row, saving the friend's name under
 * "friendsName" with RedPointStore and re-sorting and redrawing the list before the activity
 * starts.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.RedPointStore;
import com.brarerio.android.colleague.model.Friend;

class FriendSpaceClickListener implements View.OnClickListener {

	final FriendListAdapter adapter;
	private final int position;
	private final Friend friend;

	FriendSpaceClickListener(FriendListAdapter adapter, int position, Friend friend) {
		this.adapter = adapter;
		this.position = position;
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				adapter.context5,
				ActivityColleagueSpace.class);
		// The user id comes from the friend now at the stored position in items, not from the
		// captured friend.
		intent.putExtra("userid",
				((Friend) adapter.items.get(position)).userid);
		RedPointStore.saveString(adapter.context5, "friendsName", friend.name, adapter.friendsName);
		// Clearing the cache makes getSortedFriends reload the stored names, including the one
		// just saved.
		adapter.friendsName = null;
		adapter.getSortedFriends();
		adapter.notifyDataSetChanged();
		adapter.context5.startActivity(intent);
	}
}
