/*
 * Dialog result callback that dismisses the current dialog and then calls cancelPraise on the
 * picture detail screen, in that order, ignoring the result object.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;

class ReloadAfterDismissCallback implements ResultCallback {
    final ActivityShareFragmentPicInfo2 activity;

    ReloadAfterDismissCallback(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        DialogUtil.dismissDialog();
        this.activity.cancelPraise();
    }
}
