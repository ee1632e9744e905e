/*
 * Runnable whose run dismisses the progress dialog managed by DialogUtil, holding the attendance
 * activity it was created for.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DialogUtil;

class AttendanceRefreshTask implements Runnable {
    final ActivityAttendance activity;

    AttendanceRefreshTask(ActivityAttendance activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogUtil.dismissProgressDialog();
    }
}
