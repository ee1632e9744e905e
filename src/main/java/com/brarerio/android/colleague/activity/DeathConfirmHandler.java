/*
 * Callback that ignores its result and calls autoLogin on ActivityJBCreateDeath each time it is
 * fired.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class DeathConfirmHandler implements ResultCallback {
    final ActivityJBCreateDeath activity;

    DeathConfirmHandler(ActivityJBCreateDeath activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        this.activity.autoLogin();
    }
}
