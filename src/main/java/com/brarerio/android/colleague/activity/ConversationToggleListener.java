/*
 * Toggles the conversation input between voice and text mode; isRecording set to true means voice
 * mode is showing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;

class ConversationToggleListener implements View.OnClickListener {
	final ActivityColleagueConversation conversation;

	ConversationToggleListener(ActivityColleagueConversation activityColleagueConversation) {
		this.conversation = activityColleagueConversation;
	}

	public void onClick(View view) {
		// Switch between voice input and text input
		if (!this.conversation.isRecording) {
			// In voice mode the button shows a keyboard icon, the control that leads back to text
			// input, and the keyboard is hidden.
			this.conversation.attachButton.setImageResource(R.drawable.ic_keyboard);
			this.conversation.voiceButton.setVisibility(View.VISIBLE);
			this.conversation.inputEdit.setVisibility(View.GONE);
			this.conversation.sendButton.setVisibility(View.GONE);
			this.conversation.isRecording = true;
			this.conversation.hideKeyboard();
			return;
		}

		this.conversation.attachButton.setImageResource(R.drawable.ic_voice);
		this.conversation.voiceButton.setVisibility(View.GONE);
		this.conversation.inputEdit.setVisibility(View.VISIBLE);
		this.conversation.sendButton.setVisibility(View.VISIBLE);
		this.conversation.isRecording = false;
		// Both the keyboard and the focus are restored so the text field is ready for typing.
		this.conversation.showKeyboard();
		this.conversation.inputEdit.requestFocus();
	}
}
