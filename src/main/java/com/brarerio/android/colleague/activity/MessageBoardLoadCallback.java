/*
 * Consumes one page of message-board data. Top-level messages from data01 are filtered by
 * visibility rules and appended to the activity's messages list, grouped replies from data02 are
 * appended to pendingReplies, and the adapter is then built or refreshed. Page 1 resets the lists
 * and the adapter while later pages append, and the pull mode is chosen from the accumulated
 * count. When the response lacks data01, the empty view and a MessageListAdapter are shown
 * instead. This works with MessageBoardRefreshListener, which advances pageNo before each
 * load-more request.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.adapter.MessageBoardAdapter;
import com.brarerio.android.colleague.adapter.MessageListAdapter;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.count.ReflectModelParser;
import com.brarerio.android.colleague.model.MessageBoardData;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 留言板回调
 */
class MessageBoardLoadCallback implements DataCallback{
    final ActivityMessageBoard owner;
    MessageBoardLoadCallback(ActivityMessageBoard owner) { this.owner = owner; }

    @Override
    public void onSuccess(Object response) {
        // The refresh indicator and loading dialog are stopped before parsing, so they end even if
        // the JSON is malformed.
        owner.refreshList.onRefreshComplete();
        DialogUtil.dismissLoading();
        String currentUserid = CurrentUserHolder.getInstance().getCurrentUser().getUserid();
        // A first-page load replaces everything. Nulling the adapter forces a new one to be
        // created and set below, rather than an old one being notified.
        if (owner.pageNo == 1) {
            owner.messages.clear();
            owner.pendingReplies.clear();
            owner.boardAdapter = null;
        }
        try {
            JSONObject json = new JSONObject(response.toString());
            if (json.has("data01")) {
                owner.refreshList.setVisibility(View.VISIBLE);
                owner.messageListView.setVisibility(View.GONE);
                JSONArray data01 = json.getJSONArray("data01");
                for (int i = 0; i < data01.length(); i++) {
                    // Each item is filled by ReflectModelParser into a clone of a fresh
                    // MessageBoardData, and the result is also left in owner.selectedItem.
                    owner.selectedItem = new MessageBoardData();
                    JSONObject item = data01.getJSONObject(i);
                    owner.selectedItem = (MessageBoardData) ReflectModelParser.fillModel(owner.selectedItem.clone(), item);
                    // The board host sees every message. With accessMessage "01", other viewers see
                    // only their own; otherwise everyone sees all.
                    if (owner.hostId.equals(currentUserid)) {
                        owner.messages.add(owner.selectedItem);
                    } else if ("01".equals(owner.accessMessage)) {
                        if (currentUserid.equals(owner.selectedItem.getUserid())) {
                            owner.messages.add(owner.selectedItem);
                        }
                    } else {
                        owner.messages.add(owner.selectedItem);
                    }
                }
                // getJSONArray throws when data02 is absent. The code then lands in the catch,
                // which skips the mode, adapter and visibility updates below.
                JSONArray data02 = json.getJSONArray("data02");
                for (int i = 0; i < data02.length(); i++) {
                    owner.selectedItem = new MessageBoardData();
                    // Each inner array is one group of replies. Within a group, each reply is
                    // filled into a clone of the previously filled object, and all replies are
                    // flattened into pendingReplies.
                    JSONArray inner = data02.getJSONArray(i);
                    for (int j = 0; j < inner.length(); j++) {
                        JSONObject item = inner.getJSONObject(j);
                        owner.selectedItem = (MessageBoardData) ReflectModelParser.fillModel(owner.selectedItem.clone(), item);
                        owner.pendingReplies.add(owner.selectedItem);
                    }
                }
                // messages accumulates across pages, so the count is the total shown. With 7 items
                // only pull-down is allowed, while 10 or more, such as 10 after page 1, also
                // enables pull-up for the next page.
                if (owner.messages.size() < 10) {
                    owner.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    owner.refreshList.setMode(PullToRefreshBase.Mode.BOTH);
                }
                if (owner.boardAdapter == null) {
                    owner.boardAdapter = new MessageBoardAdapter(owner, owner.messages, owner.pendingReplies, owner.itemListener);
                    owner.refreshList.setAdapter(owner.boardAdapter);
                } else {
                    owner.boardAdapter.notifyDataSetChanged();
                }
                // This check comes after filtering across all loaded pages. If no message
                // survived, the empty view replaces the list.
                if (owner.messages.size() == 0) {
                    owner.refreshList.setVisibility(View.GONE);
                    owner.messageListView.setVisibility(View.VISIBLE);
                } else {
                    owner.refreshList.setVisibility(View.VISIBLE);
                    owner.messageListView.setVisibility(View.GONE);
                }
            } else {
                // Without data01, the list is hidden and a MessageListAdapter is set on it in
                // place of any board adapter.
                owner.refreshList.setVisibility(View.GONE);
                owner.messageListView.setVisibility(View.VISIBLE);
                owner.refreshList.setAdapter(new MessageListAdapter(owner));
            }
        } catch (JSONException e) { e.printStackTrace(); }
    }

    /**
     * The page counter is rolled back, so a failed page is asked for again on the next pull.
     */
    @Override
    public void onFailure(Object response) {
        DialogUtil.dismissLoading();
        if (owner.pageNo > 1) {
            owner.pageNo--;
        }
        Toast.makeText(owner, MyApplication.networkErrorMessage, Toast.LENGTH_SHORT).show();
        owner.refreshList.onRefreshComplete();
    }
}
