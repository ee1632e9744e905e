/*
 * Reports a back-key event on a dialog to the ResultCallback with a null result. It returns false
 * so the dialog still handles the key itself.
 */
package com.brarerio.android.colleague.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // OnKeyListener sees both the down and up events, so one press can reach the callback
        // twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && callback != null) {
            callback.onResult(null);
        }
        return false;
    }

    private final ResultCallback callback;

    BackKeyDismissListener(ResultCallback callback) {
        this.callback = callback;
    }
}
