/*
 * Callback that ignores its result and finishes ActivityJBCreateDeath whenever it is fired,
 * closing that screen.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class DeathCloseHandler implements ResultCallback {
    final ActivityJBCreateDeath activity;

    DeathCloseHandler(ActivityJBCreateDeath activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        this.activity.finish();
    }
}
