/*
 * ResultCallback tied to an AskHelpItemListener whose onResult does nothing with the result it
 * receives.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.util.ResultCallback;

class EmptyCallback implements ResultCallback {

    final AskHelpItemListener fragment;

    EmptyCallback(AskHelpItemListener askHelpItemListener) {
        fragment = askHelpItemListener;
    }

    @Override
    public void onResult(Object result) {

    }
}
