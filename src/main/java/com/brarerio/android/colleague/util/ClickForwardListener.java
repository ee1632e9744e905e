/*
 * Forwards a dialog button click to the wrapped listener, passing the stored dialog object instead
 * of the one the click came from.
 */
package com.brarerio.android.colleague.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ClickForwardListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface ignored, int which) {
        if (listener != null) {
            // The stored dialog replaces the ignored argument; the button index is passed on
            // unchanged.
            listener.onClick(dialog, which);
        }
    }

    private final OnClickListener listener;
    private final com.a.a.h dialog;

    ClickForwardListener(DialogInterface.OnClickListener listener, com.a.a.h dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }
}
