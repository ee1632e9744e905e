/*
 * On click, gives the callback a null result, then cancels and clears the shared DialogUtil.dialog
 * if one is set.
 */
package com.brarerio.android.colleague.util;

import android.view.View;

class CancelButtonClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onResult(null);
        }
        // The callback has already run, even when no dialog is open.
        if (DialogUtil.dialog == null) return;

        try {
            DialogUtil.dialog.cancel();
            // Clearing the static field makes later clicks skip the cancel; if cancel throws, the
            // field stays set.
            DialogUtil.dialog = null;
        } catch (Exception e) {

        }
    }

    CancelButtonClickListener(ResultCallback callback) {
        this.callback = callback;
    }

    private final ResultCallback callback;
}
