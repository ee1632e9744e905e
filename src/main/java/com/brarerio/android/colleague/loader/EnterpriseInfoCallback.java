/*
 * Passes both outcomes of a request unchanged to the owner loader's ResultListener.
 */
package com.brarerio.android.colleague.loader;

import com.brarerio.android.colleague.count.DataCallback;

class EnterpriseInfoCallback implements DataCallback {
    @Override
    public void onSuccess(Object data) {
        // owner.listener must be set before a result arrives, or this throws a
        // NullPointerException.
        owner.listener.onSuccess(data);
    }

    @Override
    public void onFailure(Object data) {
        owner.listener.onFailure(data);
    }

    final EnterpriseInfoLoader owner;

    EnterpriseInfoCallback(EnterpriseInfoLoader owner) {
        this.owner = owner;
    }
}
