/*
 * Runs on the UI thread after a new-message signal: it clears the shared list, reloads it from the
 * chat SDK and redraws the adapter.
 */
package com.brarerio.android.colleague.fragment;

class ConversationRefreshTask implements Runnable {
    final ConversationListFragment owner;

    ConversationRefreshTask(ConversationListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        owner.conversations.clear();
        owner.loadConversations();
        owner.adapter.notifyDataSetChanged();
    }

}
