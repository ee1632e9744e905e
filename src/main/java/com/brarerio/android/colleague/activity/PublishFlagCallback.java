/*
 * Records the result of a publish toggle request. On success with flag true, countType becomes
 * "01" and an updateCnt notice is sent for userId; with flag false it becomes "00". On failure the
 * error response text is shown in a long toast unless the activity is closed.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class PublishFlagCallback implements DataCallback {
    final ActivityShareFragmentPicInfo2 activity;
    private final boolean flag;

    PublishFlagCallback(ActivityShareFragmentPicInfo2 activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object response) {
        if (flag) {
            this.activity.countType = "01";
            DialogUtil.sendUpdateNotice(this.activity.userId, "updateCnt");
        } else {
            this.activity.countType = "00";
        }
    }

    @Override
    public void onFailure(Object errorResponse) {
        if (DialogUtil.isActivityClosed(this.activity)) {
            return;
        }
        Toast.makeText(this.activity, errorResponse.toString(), Toast.LENGTH_LONG).show();
    }
}
