/*
 * Starts a reply aimed at the comment this reply answered. flid, touserid and name come from the
 * reply's flid, touserid and toname fields, not its own lid and author as in ReplyClickListener,
 * and the map goes to dispatchReply.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.WebCommentModel;

import java.util.HashMap;

/**
 * 点击回复
 */
class ReplyToClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private int position;

    public ReplyToClickListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        WebCommentModel comment = (WebCommentModel) adapter.getItem(position);
        HashMap<String, String> replyInfo = new HashMap<>();
        replyInfo.put("flid", comment.getFlid() + "");
        replyInfo.put("touserid", comment.getTouserid());
        replyInfo.put("name", comment.getToname());
        adapter.dispatchReply(replyInfo);
    }

}
