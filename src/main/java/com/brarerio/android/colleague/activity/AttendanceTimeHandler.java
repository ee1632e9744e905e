/*
 * Each handled message sets the attendance screen's title to the current time from DialogUtil; the
 * message's contents are never read.
 */
package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.os.Message;

import com.brarerio.android.colleague.util.DialogUtil;

class AttendanceTimeHandler extends Handler {
    final ActivityAttendance owner;
    AttendanceTimeHandler(ActivityAttendance owner) { this.owner = owner; }

    @Override
    public void handleMessage(Message msg) {
        owner.titleText.setText(DialogUtil.getCurrentTime());
    }
}
