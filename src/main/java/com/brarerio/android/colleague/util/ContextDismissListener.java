/*
 * When the dialog is dismissed for any reason, resets the app preferences for the stored context
 * through AppPrefs.resetPrefs.
 */
package com.brarerio.android.colleague.util;

import android.content.Context;
import android.content.DialogInterface;

import com.brarerio.android.colleague.AppPrefs;

class ContextDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        AppPrefs.resetPrefs(context);
    }

    private final Context context;

    ContextDismissListener(Context context) {
        this.context = context;
    }
}
