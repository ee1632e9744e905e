/*
 * Orders (message time, conversation) pairs for ConversationListFragment's sort; compare casts
 * both arguments to such pairs and delegates to compareByTime.
 */
package com.brarerio.android.colleague.fragment;

import android.util.Pair;

import com.hyphenate.chat.EMConversation;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator {
    final ConversationListFragment owner;

    ConversationTimeComparator(ConversationListFragment fragment) {
        this.owner = fragment;
    }

    // Newest conversations first
    public int compareByTime(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
        // For times 5 and 9, con2 being greater returns 1, so 9 sorts first; equal times return 0
        // and keep their order because the sort is stable.
        return con1.first.longValue() == con2.first.longValue() ? 0 : (con2.first > con1.first ? 1 : -1);
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareByTime((Pair<Long, EMConversation>) first, (Pair<Long, EMConversation>) second);
    }

}
