/*
 * Hides the soft keyboard when the user starts dragging the message list, so the keyboard opened
 * for the reply box does not stay over the scrolling content.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

class ListScrollKeyboardListener implements AbsListView.OnScrollListener {
    final ActivityMessageBoard owner;
    ListScrollKeyboardListener(ActivityMessageBoard owner) { this.owner = owner; }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the touch-scroll state triggers this, so flings and idle changes leave the keyboard
        // alone. The flag 0 asks for no special hide behavior.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            InputMethodManager im = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(owner.replyInput.getWindowToken(), 0);
        }
    }
}
