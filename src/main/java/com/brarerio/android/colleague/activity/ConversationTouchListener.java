/*
 * Passes every touch on the view to the recorder view, whose result decides whether the event is
 * consumed. A new ConversationInputListener is made for each event to send finished recordings.
 */
package com.brarerio.android.colleague.activity;

import android.view.MotionEvent;
import android.view.View;

class ConversationTouchListener implements View.OnTouchListener {
	final ActivityColleagueConversation conversation;

	ConversationTouchListener(ActivityColleagueConversation activityColleagueConversation) {
		this.conversation = activityColleagueConversation;
	}

	public boolean onTouch(View view, MotionEvent event) {
		return this.conversation.voiceRecorderView.handleTouch(view,
				event, new ConversationInputListener(this));
	}
}
