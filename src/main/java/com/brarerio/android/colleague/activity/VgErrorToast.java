/*
 * Runnable for a failed request that closes the progress dialog and shows the given message in a
 * short toast; a finishing activity gets neither.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtil;

class VgErrorToast implements Runnable {
    final VgCallback parent;

    private final String message;

    VgErrorToast(VgCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        if (parent.activity.isFinishing()) return;
        DialogUtil.dismissProgressDialog();
        Toast.makeText(parent.activity, message, Toast.LENGTH_SHORT).show();
    }
}
