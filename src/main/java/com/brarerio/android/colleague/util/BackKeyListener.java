/*
 * Passes a back-key event on a dialog to the ResultCallback as a null result.
 */
package com.brarerio.android.colleague.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && callback != null) {
            callback.onResult(null);
        }
        // Returning false leaves the key unconsumed, so the dialog's own back handling still runs.
        return false;
    }

    private final ResultCallback callback;

    BackKeyListener(ResultCallback callback) {
        this.callback = callback;
    }
}
