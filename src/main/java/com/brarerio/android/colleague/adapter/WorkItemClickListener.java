/*
 * Tap handler for one work-list row; it hands the model captured at bind time to
 * WorkListAdapter.openDetail, which starts the detail screen.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ColleagueWrokListModel;

class WorkItemClickListener implements View.OnClickListener{
    final WorkListAdapter adapter;
    private final ColleagueWrokListModel model;

    WorkItemClickListener(WorkListAdapter adapter, ColleagueWrokListModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        adapter.openDetail(model);
    }
}
