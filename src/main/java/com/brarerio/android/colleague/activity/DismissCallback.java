/*
 * Dialog result callback that only calls DialogUtil.dismissDialog and ignores the result object;
 * onResult never reads the held activity.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;

class DismissCallback implements ResultCallback {
    final ActivityShareFragmentPicInfo2 activity;

    DismissCallback(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        DialogUtil.dismissDialog();
    }
}
