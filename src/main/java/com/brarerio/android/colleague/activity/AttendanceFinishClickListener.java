/*
 * Click handler that closes the ActivityAttendance it was built with by calling finish() on it.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class AttendanceFinishClickListener implements
        View.OnClickListener {

    final ActivityAttendance activity;

    AttendanceFinishClickListener(ActivityAttendance attendance) {
        activity = attendance;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
