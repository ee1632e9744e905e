/*
 * On click, gives the callback a null result, then cancels and clears the shared DialogUtil.dialog
 * if one is set.
 */
package com.brarerio.android.colleague.util;

import android.view.View;

class CancelButtonListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onResult(null);
        }
        // The callback runs first, whether or not a dialog exists.
        if (DialogUtil.dialog == null) return;

        try {
            DialogUtil.dialog.cancel();
            // Nulling the static field makes later clicks return early; an exception from cancel
            // is swallowed and leaves it set.
            DialogUtil.dialog = null;
        } catch (Exception e) {

        }
    }

    CancelButtonListener(ResultCallback callback) {
        this.callback = callback;
    }

    private final ResultCallback callback;
}
