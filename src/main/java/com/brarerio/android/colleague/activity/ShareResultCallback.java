/*
 * Ends a share submission. Both outcomes hide the loading indicator first. Success sets result
 * code 300 and finishes the screen, failure shows the error response text in a long toast, and
 * either step is skipped once the activity is closed.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

//分享内容回调
class ShareResultCallback implements DataCallback {
    final ActivityShareFragmentPicInfo2 activity;

    ShareResultCallback(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        DialogUtil.dismissLoading();
        if (!DialogUtil.isActivityClosed(activity)) {
            activity.setResult(300);
            activity.finish();
        }

    }

    @Override
    public void onFailure(Object errorResponse) {
        DialogUtil.dismissLoading();
        if (!DialogUtil.isActivityClosed(activity)) {
            Toast.makeText(activity, errorResponse.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
