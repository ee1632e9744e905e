/*
 * Runnable posted on failure that shows the given message as a short toast, skipping it if the
 * activity reached through the parent callback is finishing by then.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class SubmitErrorToast implements Runnable {
    final SubmitCodeCallback parent;

    private final String message;

    SubmitErrorToast(SubmitCodeCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        if (parent.activity.isFinishing()) return;
        Toast.makeText(parent.activity, message, Toast.LENGTH_SHORT).show();
    }
}
