/*
 * Carries a load failure to the UI thread for UiDataCallback and reports the reason's text through
 * the fragment's onRequestError.
 */
package com.brarerio.android.colleague.fragment;

class ErrorRunnable implements Runnable {
    final UiDataCallback owner;
    private final Object error;

    ErrorRunnable(UiDataCallback uiDataCallback, Object reason) {
        owner = uiDataCallback;
        error = reason;
    }

    @Override
    public void run() {
        owner.fragment.onRequestError(error.toString());
    }
}
