/*
 * Handles the server's answer to the favourite button on the detail screen: a success saves the
 * pressed state for this user and news item, and a failure shows the shared network error toast
 * unless the screen has closed.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

/**
 * Answer of the favourite button: stores the collected state once the server accepts it.
 */
class PraiseResultCallback implements DataCallback {
    final ActivityMainInfoDetailAll activity;
    /**
     * The state this press asked for; it is stored only after the server reports success.
     */
    private final boolean pressed;

    PraiseResultCallback(ActivityMainInfoDetailAll activity, boolean pressed) {
        this.activity = activity;
        this.pressed = pressed;
    }

    @Override
    public void onSuccess(Object object) {
        AppPrefs.saveCollectState(activity, activity.userId, activity.newsId, pressed);
    }

    @Override
    public void onFailure(Object object) {
        if (DialogUtil.isActivityClosed(activity)) {
            return;
        }
        Toast.makeText(activity, MyApplication.networkErrorMessage, Toast.LENGTH_SHORT).show();
    }
}
