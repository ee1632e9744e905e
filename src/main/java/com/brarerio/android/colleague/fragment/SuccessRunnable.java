/*
 * Runs a loader result on the UI thread for UiDataCallback and casts it to a JSONModel vector for
 * onRequestSuccess; any other result type fails that cast.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.model.JSONModel;

import java.util.Vector;

class SuccessRunnable implements Runnable {
    final UiDataCallback owner;
    private final Object result;

    SuccessRunnable(UiDataCallback uiDataCallback, Object response) {
        owner = uiDataCallback;
        result = response;
    }

    @Override
    public void run() {
        owner.fragment.onRequestSuccess((Vector<JSONModel>) result);
    }
}
