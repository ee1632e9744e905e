/*
 * Click handler that picks one of two attendance actions based on the distance that
 * ActivityAttendance reports to its target.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class AttendanceToggleClickListener implements View.OnClickListener {
    final ActivityAttendance activity;

    AttendanceToggleClickListener(ActivityAttendance attendance) {
        super();
        activity = attendance;
    }

    @Override
    public void onClick(View view) {
        int distance = activity.getDistanceToTarget();
        // A distance above 300, for example 301, shows the address dialog; a distance of 300 or
        // less submits the attendance directly.
        if (distance > 300) {
            activity.showAddressDialog();
        } else {
            activity.submitAttendance();
        }
    }
}
