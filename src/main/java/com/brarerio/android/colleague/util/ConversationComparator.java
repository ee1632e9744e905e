/*
 * Orders pairs of a Long key and a conversation by key, largest first, adapting this to the raw
 * Comparator interface.
 */
package com.brarerio.android.colleague.util;

import android.util.Pair;

import com.hyphenate.chat.EMConversation;

import java.util.Comparator;

/**
 *
 *	对话比较器
 *
 */
class ConversationComparator implements Comparator{
    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object object1, Object object2) {
        return compareConversations((Pair<Long, EMConversation>) object1,
                (Pair<Long, EMConversation>) object2);
    }

    public int compareConversations(Pair<Long, EMConversation> left, Pair<Long, EMConversation> right){
        // == matches the same boxed object and equals matches equal values; e.g. for keys 5 and 9,
        // the pair keyed 9 sorts first.
        if(left.first==right.first||left.first.equals(right.first)){
            return 0;
        }else{
            return right.first>left.first?1:-1;
        }
    }
}
