/*
 * Closes the person-information activity when its close control is clicked, by calling finish on
 * the stored activity.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * 关闭显示人员信息窗口的监听器
 */
class PersonCloseListener implements View.OnClickListener {

    final ActivityPerson activity;

    PersonCloseListener(ActivityPerson activityperson) {
        super();
        activity = activityperson;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
