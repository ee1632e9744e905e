/*
 * Popup actions on a colleague's space. The first option opens the message board. The second opens
 * a conversation screen with the viewed user's id, name and avatar URL.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

import com.brarerio.android.colleague.widget.PopupActionListener;

class SpaceActionListener implements PopupActionListener{
	
	final ActivityColleagueSpace activity;
	
	SpaceActionListener(ActivityColleagueSpace activity){
		this.activity = activity;
	}
	
	@Override
	public void onSecondOptionSelected() {
		Intent intent = new Intent(activity,
				ActivityColleagueConversation.class);
		// spaceUser must already be loaded here, because its getName and getNapicurl are read
		// without a null check.
		intent.putExtra("userid", activity.targetUserId);
		intent.putExtra("usernick",
				activity.spaceUser.getName());
		intent.putExtra("userhead",
				activity.spaceUser.getNapicurl());
		activity.startActivity(intent);		
	}

	@Override
	public void onFirstOptionSelected() {
		activity.openMessageBoard(true);
		
	}

}
