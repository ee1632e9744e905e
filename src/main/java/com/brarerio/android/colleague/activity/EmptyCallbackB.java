/*
 * Message-board result callback whose onResult does nothing, so invoking it has no visible effect.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class EmptyCallbackB implements ResultCallback{
    final ActivityMessageBoard owner;
    EmptyCallbackB(ActivityMessageBoard owner) { this.owner = owner; }
    @Override
    public void onResult(Object result) {}
}
