/*
 * Long-press handler for one work-list row: shows a two-option dialog whose share and delete
 * choices are wired to ShareClickListener2 and DeleteClickListener2.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.brarerio.android.colleague.model.ColleagueWrokListModel;
import com.brarerio.android.colleague.util.DialogUtil;

class WorkItemLongClickListener implements View.OnLongClickListener{
    private final ColleagueWrokListModel model;
    private final RelativeLayout layout;
    private final int position;
    final WorkListAdapter adapter;

    WorkItemLongClickListener(WorkListAdapter adapter, ColleagueWrokListModel model, RelativeLayout layout, int position) {
        this.adapter = adapter;
        this.model = model;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // Both choices get this listener as parent, so they reach the adapter together with the
        // model, layout and position captured at bind time.
        DialogUtil.showOptionDialog(adapter.activity,"分享","删除",new ShareClickListener2(this,model,layout),new DeleteClickListener2(this,position,model));
        // Returns true, so the long press is reported as consumed.
        return true;
    }
}
