/*
 * Drives the skip countdown. Each message shows the current value and then decrements it, and at
 * zero the screen navigates on. Starting from 3, the labels read 3, 2 and 1, and the fourth
 * message navigates.
 */
package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.os.Message;

class OpenCountdownHandler extends Handler {
    final ActivityOpen owner;
    OpenCountdownHandler(ActivityOpen owner) { this.owner = owner; }

    @Override
    public void handleMessage(Message msg) {
        if (owner.countdown == 0) {
            owner.navigateAfterLogin();
        } else {
            owner.skip.setText("跳过  " + owner.countdown);
            owner.countdown--;
        }
    }
}
