/*
 * Closes the message board activity whenever a result arrives, whatever the result value passed
 * in.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class FinishActivityCallback implements ResultCallback {
    final ActivityMessageBoard owner;
    FinishActivityCallback(ActivityMessageBoard owner) { this.owner = owner; }
    @Override
    public void onResult(Object result) {
        owner.finish();
    }
}
