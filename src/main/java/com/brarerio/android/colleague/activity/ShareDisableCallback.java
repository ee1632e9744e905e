/*
 * Callback that ignores its result, sets the activity's shareMode to 0 and then resets the
 * options. The two enable callbacks set mode 1 instead.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class ShareDisableCallback implements ResultCallback {
    final ActivityJBCreateShare activity;

    ShareDisableCallback(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        this.activity.shareMode = 0;
        this.activity.resetOptions();
    }
}
