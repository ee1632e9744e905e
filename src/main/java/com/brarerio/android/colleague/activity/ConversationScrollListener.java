/*
 * Hides the soft keyboard when the user starts dragging the message list. State 1 is
 * SCROLL_STATE_TOUCH_SCROLL, while the idle and fling states do nothing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.AbsListView;

class ConversationScrollListener implements AbsListView.OnScrollListener {
	final ActivityColleagueConversation conversation;

	ConversationScrollListener(ActivityColleagueConversation activityColleagueConversation) {
		this.conversation = activityColleagueConversation;
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view,
			int scrollState) {
		switch (scrollState) {
		case 0:
			break;
		case 1:
			this.conversation.hideKeyboard();
			break;
		}
	}
}
