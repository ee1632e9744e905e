/*
 * Callback interface with one onComplete method that receives an untyped result object.
 */
package com.brarerio.android.colleague.callback;

public interface CompletionCallback {

    void onComplete(Object object);
}
