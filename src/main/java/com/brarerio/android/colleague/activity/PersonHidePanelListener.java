/*
 * Shows the record layout and hides the record list on click. PersonShowPanelListener does the
 * reverse, so the two toggle the same pair of views.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * 显示记录布局并隐藏记录列表的监听器
 */
class PersonHidePanelListener implements View.OnClickListener {

    final ActivityPerson activity;

    PersonHidePanelListener(ActivityPerson activityperson) {
        super();
        activity = activityperson;
    }

    public void onClick(View view) {
        activity.recordLayout.setVisibility(View.VISIBLE);
        activity.recordList.setVisibility(View.GONE);
    }
}
