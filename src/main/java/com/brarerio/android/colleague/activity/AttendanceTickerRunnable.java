package com.brarerio.android.colleague.activity;

import android.os.Message;

/**
 * Sends a tick to the activity's UI handler roughly once a second.
 */
class AttendanceTickerRunnable implements Runnable {
    final ActivityAttendance activity;

    AttendanceTickerRunnable(ActivityAttendance activityAttendance) {
        this.activity = activityAttendance;
    }

    @Override
    public void run() {
        // posts a tick to the UI handler once per second
        while (!this.activity.isFinishing()) {
            // The loop runs until the screen finishes or the thread is interrupted.
            Message msg = Message.obtain();
            this.activity.uiHandler.sendMessage(msg);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
