/*
 * The pressed flag, fixed at construction, decides which countType a successful answer records.
 * Only a successful praise also sends an "updateCnt" notice for userId. A failure is skipped if
 * the activity is closed; otherwise the error's string value is shown as a long toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

/**
 * Answer of a praise or its cancel: records the praised state ("01") or not ("00").
 */
class CountUpdateCallback implements DataCallback {
    final ActivityMainInfoDetailAll activity;
    private final boolean pressed;

    CountUpdateCallback(ActivityMainInfoDetailAll activity, boolean pressed) {
        this.activity = activity;
        this.pressed = pressed;
    }

    @Override
    public void onSuccess(Object response) {
        if (pressed) {
            activity.countType = "01";
            DialogUtil.sendUpdateNotice(activity.userId, "updateCnt");
        } else {
            activity.countType = "00";
        }
    }

    @Override
    public void onFailure(Object error) {
        if (DialogUtil.isActivityClosed(activity)) {
            return;
        }
        Toast.makeText(activity, String.valueOf(error), Toast.LENGTH_LONG).show();
    }
}
