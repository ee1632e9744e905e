/*
 * A click on the row's button shows a progress dialog and then calls the activity's reportReply.
 * Both ReplyRecommendCallback handlers dismiss a progress dialog through DialogUtil.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

class ReplyAdoptClickListener implements View.OnClickListener {
    final ReplyAdapter adapter;

    ReplyAdoptClickListener(ReplyAdapter replyAdapter) {
        this.adapter = replyAdapter;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showProgress(this.adapter.activity);
        this.adapter.activity.reportReply();
    }
}
