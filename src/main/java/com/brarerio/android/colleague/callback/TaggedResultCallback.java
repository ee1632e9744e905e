/*
 * Callback that receives a result object together with an accompanying tag object.
 */
package com.brarerio.android.colleague.callback;

public interface TaggedResultCallback {

    void onResult(Object object, Object tag);
}
