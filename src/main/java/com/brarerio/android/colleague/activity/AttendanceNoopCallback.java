/*
 * ResultCallback for ActivityAttendance whose onResult ignores the result, for callers that need a
 * callback but no follow-up.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class AttendanceNoopCallback implements ResultCallback {

    final ActivityAttendance activity;

    AttendanceNoopCallback(ActivityAttendance attendance) {
        activity = attendance;
    }

    @Override
    public void onResult(Object o) {
    }
}
