/*
 * Opens the conversation's image picker on click. Any exception the picker throws is caught and
 * dropped, so it does not leave the click handler.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ConversationClickListener implements View.OnClickListener {
	final ActivityColleagueConversation conversation;

	 ConversationClickListener(ActivityColleagueConversation activityColleagueConversation) {
		this.conversation = activityColleagueConversation;
	}

	public void onClick(View view) {
		try {
			this.conversation.openImagePicker();
			return;
		} catch (Exception e) {
		}
	}
}
