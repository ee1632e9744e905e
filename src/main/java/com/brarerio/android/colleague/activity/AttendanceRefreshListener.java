/*
 * Reacts to a successful report by asking the attendance activity it holds to load its attendance
 * status again.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.widget.RefreshListener;

class AttendanceRefreshListener implements RefreshListener {
    final ActivityAttendance activity;

    AttendanceRefreshListener(ActivityAttendance activity) {
        this.activity = activity;
    }

    @Override
    public void onReportSuccess() {
        activity.loadAttendanceStatus();
    }
}
