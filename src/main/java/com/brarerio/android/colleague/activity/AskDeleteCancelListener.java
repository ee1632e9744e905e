/*
 * A ResultCallback passed by AskListActionListener as the second handler of its confirm dialog;
 * onResult ignores the result and takes no action.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class AskDeleteCancelListener implements ResultCallback {
    final AskListActionListener listener;

    AskDeleteCancelListener(AskListActionListener askListActionListener) {
        this.listener = askListActionListener;
    }

    @Override
    public void onResult(Object result) {
    }
}
