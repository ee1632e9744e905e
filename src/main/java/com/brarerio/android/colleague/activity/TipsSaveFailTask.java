/*
 * Handler task that shows the save failure message in a short toast. It checks isFinishing again
 * because the activity may have started finishing after the task was posted.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class TipsSaveFailTask implements Runnable {
    private final TipsSaveCallback listener;
    private final String message;

    TipsSaveFailTask(TipsSaveCallback listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {

        if (listener.activity.isFinishing()) {
            return;
        }

        Toast.makeText(listener.activity, message, Toast.LENGTH_SHORT).show();
    }
}
