/*
 * Shows the chat SDK's conversations, newest first, and reloads them when a new-message signal
 * arrives. onCreateView fills conversations, builds the adapter over that list object and
 * registers for acMessageNewMsg with RedPointManager. onValueChanged then posts
 * ConversationRefreshTask to the UI thread, which clears and refills the same list and notifies
 * the adapter. onDestroyView clears the registration.
 */
package com.brarerio.android.colleague.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.ConversationAdapter;
import com.brarerio.android.colleague.activity.RedPointManager;
import com.brarerio.android.colleague.activity.ValueListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ConversationListFragment extends Fragment implements ValueListener {
    private ListView conversationList;
    private ListView groupList;
    ConversationAdapter adapter;
    private List<String> names = new ArrayList<>();
    List<EMConversation> conversations = new ArrayList<>();

    private void initViews(View rootView) {
        conversationList = (ListView) rootView.findViewById(R.id.conversation_list);
        groupList = (ListView) rootView.findViewById(R.id.group_list);

        adapter = new ConversationAdapter(getActivity(), conversations, names);
        conversationList.setAdapter(adapter);
    }

    private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new ConversationTimeComparator(this));
    }

    private void registerListener() {
        RedPointManager.getInstance().register("acMessageNewMsg", this);
    }

    /**
     * Appends without clearing, so any caller after onCreateView must clear conversations first,
     * as ConversationRefreshTask does, or entries repeat.
     */
    final void loadConversations() {
        conversations.addAll(getConversations());
    }

    protected List<EMConversation> getConversations() {
        Map<String, EMConversation> conversationMap = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortedConversations = new ArrayList<>();
        // Iterates under the map's own lock. Conversations with no messages are dropped, since the
        // last message's time is the sort key.
        synchronized (conversationMap) {
            for (EMConversation conversation : conversationMap.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortedConversations.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // A sort failure is only printed, and the pairs are returned in whatever order they were
        // left in.
        try {
            sortConversations(sortedConversations);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortedConversations) {
            list.add(sortItem.second);
        }
        return list;
    }

    @Override
    public void onValueChanged(String name, Object value) {
        if ("acMessageNewMsg".equals(name)) {
            getActivity().runOnUiThread(new ConversationRefreshTask(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loads before initViews so the adapter is created over an already filled list.
        View rootView = inflater.inflate(R.layout.fragment_conversation_list, null);
        loadConversations();
        initViews(rootView);
        registerListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        RedPointManager.getInstance().clearListener("acMessageNewMsg");
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume so the rows follow the current list after returning to this
        // screen.
        adapter.notifyDataSetChanged();
    }
}
