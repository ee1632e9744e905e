/*
 * On click, gives the callback a null result, then cancels and clears the shared DialogUtil.dialog
 * if one is set.
 */
package com.brarerio.android.colleague.util;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onResult(null);
        }
        // The callback fires before this check, so it runs even without a dialog.
        if (DialogUtil.dialog == null) return;

        try {
            DialogUtil.dialog.cancel();
            // Once cleared, later clicks stop here; a failed cancel is swallowed and the field
            // keeps its value.
            DialogUtil.dialog = null;
        } catch (Exception e) {

        }
    }

    CancelClickListener2(ResultCallback callback) {
        this.callback = callback;
    }

    private final ResultCallback callback;
}
