/*
 * Holds the attendance activity and listens for the date-selection popup closing. onDismiss is
 * empty, so closing the popup has no side effects.
 */
package com.brarerio.android.colleague.activity;

import android.widget.PopupWindow;

/**
 * 选择日期的PopUpWindow关闭事件监听
 */
class AttendancePopupDismissListener implements PopupWindow.OnDismissListener {

    final ActivityAttendance activity;

    AttendancePopupDismissListener(ActivityAttendance activityattendance) {
        super();
        activity = activityattendance;
    }

    @Override
    public void onDismiss() {

    }
}
