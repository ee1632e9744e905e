/*
 * Stores the collect state for the current news item once the server request finishes. On success
 * it saves flag as the state for the activity's userId and newsId; on failure it shows the shared
 * network error toast, unless the activity is already closed.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class CollectCallback implements DataCallback {
    final ActivityShareFragmentPicInfo2 activity;
    /**
     * The collect state to save once the request succeeds; both branches of onSuccess write the
     * same key and differ only in this value.
     */
    private final boolean flag;

    CollectCallback(ActivityShareFragmentPicInfo2 activity, boolean fl) {
        this.activity = activity;
        flag = fl;
    }

    @Override
    public void onSuccess(Object object) {
        if (flag) {
            AppPrefs.saveCollectState(this.activity, this.activity.userId,
                    this.activity.newsId, true);
        } else {
            AppPrefs.saveCollectState(this.activity, this.activity.userId,
                    this.activity.newsId, false);
        }
    }

    @Override
    public void onFailure(Object object) {
        if (DialogUtil.isActivityClosed(this.activity)) {
            return;
        }
        Toast.makeText(this.activity, MyApplication.networkErrorMessage,
                Toast.LENGTH_SHORT).show();
    }
}
