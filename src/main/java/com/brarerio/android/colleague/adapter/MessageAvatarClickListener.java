/*
 * Opens ActivityColleagueSpace for the author of the message a row showed when bound, passing that
 * message's user id as the "userid" extra from the adapter's context.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.model.MessageBoardData;

class MessageAvatarClickListener implements View.OnClickListener {

	final MessageBoardAdapter adapter;
	private final MessageBoardData root;

	MessageAvatarClickListener(MessageBoardAdapter adapter, MessageBoardData root) {
		this.adapter = adapter;
		this.root = root;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				adapter.context,
				ActivityColleagueSpace.class);
		intent.putExtra("userid", root.getUserid());
		adapter.context.startActivity(intent);
	}
}
