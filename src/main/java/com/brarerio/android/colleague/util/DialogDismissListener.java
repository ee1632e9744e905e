/*
 * Cancels its dialog and then runs the confirm callback; neither may be null, since neither is
 * checked.
 */
package com.brarerio.android.colleague.util;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener{

    private final Dialog dialog;
    private final ConfirmCallback callback;

    DialogDismissListener(Dialog dialog, ConfirmCallback callback){
        this.dialog=dialog;
        this.callback=callback;
    }

    @Override
    public void onClick(View v) {
        // The dialog is cancelled first, so the callback runs after it has closed.
        dialog.cancel();
        callback.onConfirm();
    }
}
