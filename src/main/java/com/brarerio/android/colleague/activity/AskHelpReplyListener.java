/*
 * Handles gestures on the reply rows of ActivityAskHelpDetail. A long press opens a confirmation
 * dialog whose two answers go to SelectionCallback, which is given the row position, or to
 * SelectionNoOpCallback. A tap copies the fields of the tapped AskHelpData into extras and opens
 * ActivityReplyDetail.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

import com.brarerio.android.colleague.adapter.ItemActionListener;
import com.brarerio.android.colleague.model.AskHelpData;
import com.brarerio.android.colleague.util.DialogUtil;

class AskHelpReplyListener implements ItemActionListener {
    final ActivityAskHelpDetail activity;

    AskHelpReplyListener(ActivityAskHelpDetail activityAskHelpDetail) {
        activity = activityAskHelpDetail;
    }

    @Override
    public void onLongPressed(int posi) {
        // SelectionCallback is built here with the pressed position, so the confirm answer refers
        // to the row that was long-pressed.
        DialogUtil.showConfirmDialog(activity, "", "确定删除该条回复？", true, true, null, null,
                new SelectionCallback(this, posi), new SelectionNoOpCallback(this));
    }

    @Override
    public void onClicked(int posi) {
        Intent intent = new Intent(activity,
                ActivityReplyDetail.class);
        // The cast requires the entry at posi in dataList to be an AskHelpData, and posi must be a
        // valid index into dataList.
        AskHelpData data = (AskHelpData) activity.dataList.get(posi);

        intent.putExtra("time", data.getCreatedate());
        intent.putExtra("content", data.getContext());
        intent.putExtra("name", data.getName());

        intent.putExtra("url", data.getNapicurl());
        intent.putExtra("userid", data.getReuserid());
        intent.putExtra("pid", data.getPid());

        intent.putExtra("recNum", data.getReasonnum());

        activity.startActivity(intent);

    }
}
