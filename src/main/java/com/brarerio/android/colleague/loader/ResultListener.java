/*
 * Receives the untyped success or failure payload of an enterprise-info request.
 */
package com.brarerio.android.colleague.loader;

public interface ResultListener {
    void onFailure(Object data);

    void onSuccess(Object data);
}
