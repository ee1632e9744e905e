/*
 * Handles the two per-row callbacks of ActivitySearchAsk's result list, both keyed by a position
 * into the activity's askList. onItemSelected asks for confirmation and wires in the two Ask
 * delete listeners. onItemRemoved opens ActivityAskHelpDetail for that row.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

import com.brarerio.android.colleague.adapter.PicPositionCallback;
import com.brarerio.android.colleague.model.AskHelpData;
import com.brarerio.android.colleague.util.DialogUtil;

class AskListActionListener implements PicPositionCallback {
    final ActivitySearchAsk activity;

    AskListActionListener(ActivitySearchAsk activitySearchAsk) {
        this.activity = activitySearchAsk;
    }

    @Override
    public void onItemSelected(int position) {
        // The dialog has an empty title and a fixed question. The confirm handler carries position
        // so the activity can act on that row later; the cancel handler does nothing.
        DialogUtil.showConfirmDialog(this.activity, "", "确定删除该条问题？", true, true, null, null, new AskDeleteConfirmListener(this, position), new AskDeleteCancelListener(this));
    }

    @Override
    public void onItemRemoved(int position) {
        // position must be a valid index into askList, and the cast assumes each element is an
        // AskHelpData, as AskListLoadCallback adds.
        AskHelpData data = (AskHelpData) this.activity.askList.get(position);
        Intent intent = new Intent(this.activity, ActivityAskHelpDetail.class);
        // The detail screen gets the row's id, title, content and creation date under these four
        // extra keys.
        intent.putExtra("problemId", data.getProblemid());
        intent.putExtra("title", data.getProblemtitle());
        intent.putExtra("content", data.getContext());
        intent.putExtra("time", data.getCreatedate());
        this.activity.startActivity(intent);
    }
}
