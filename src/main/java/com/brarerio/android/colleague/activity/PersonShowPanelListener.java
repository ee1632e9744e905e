/*
 * Hides the record layout and shows the record list on click, the reverse of
 * PersonHidePanelListener, working on views owned by the person activity.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * 隐藏记录布局并显示记录列表的监听器
 */
class PersonShowPanelListener implements View.OnClickListener {

    final ActivityPerson activity;

    PersonShowPanelListener(ActivityPerson activityperson) {
        super();
        activity = activityperson;
    }

    @Override
    public void onClick(View arg0) {
        activity.recordLayout.setVisibility(View.GONE);
        activity.recordList.setVisibility(View.VISIBLE);

    }

}
