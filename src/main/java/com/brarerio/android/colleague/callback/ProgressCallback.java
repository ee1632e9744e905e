/*
 * Callback notified once when work starts and then given int progress values.
 */
package com.brarerio.android.colleague.callback;

public interface ProgressCallback {

    void onStart();

    void onProgress(int percent);
}
