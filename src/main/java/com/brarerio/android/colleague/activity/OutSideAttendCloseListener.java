/*
 * Closes the outside-attendance activity when the close button is clicked, by calling finish on
 * the activity given at construction.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * 关闭按钮事件监听器
 */
class OutSideAttendCloseListener implements View.OnClickListener {

    final ActivityOutSideAttend activity;

    OutSideAttendCloseListener(ActivityOutSideAttend activityoutsideattend) {
        super();
        activity = activityoutsideattend;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
