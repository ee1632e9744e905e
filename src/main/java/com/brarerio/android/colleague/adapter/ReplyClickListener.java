/*
 * Starts a reply to the tapped comment itself: its lid becomes flid and its author's id and name
 * become touserid and name, and the map goes to CommentAdapter.dispatchReply.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.WebCommentModel;

import java.util.HashMap;

/**
 * 回复
 */
class ReplyClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private int position;

    public ReplyClickListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        WebCommentModel comment = (WebCommentModel) adapter.getItem(position);
        HashMap<String, String> replyInfo = new HashMap<>();
        // The lid is turned into a string by concatenation, since the map holds only strings.
        replyInfo.put("flid", comment.getLid() + "");
        replyInfo.put("touserid", comment.getUserid());
        replyInfo.put("name", comment.getName());
        adapter.dispatchReply(replyInfo);
    }
}
