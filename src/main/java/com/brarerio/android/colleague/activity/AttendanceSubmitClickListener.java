/*
 * Click handler that asks ActivityAttendance to show its location marker, passing true, and
 * discards any exception that call throws.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class AttendanceSubmitClickListener implements View.OnClickListener {
    final ActivityAttendance activity;

    AttendanceSubmitClickListener(ActivityAttendance attendance) {
        super();
        activity = attendance;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.showLocationMarker(true);
        } catch (Exception e) {

        }
    }
}
