package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Cancel of "cancel the praise?": only closes the dialog, the praise stays.
 */
class RefreshAction implements ResultCallback {
    final ActivityMainInfoDetailAll activity;

    RefreshAction(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    /**
     * The result is ignored and the praise is left as it was; only the dialog closes.
     */
    @Override
    public void onResult(Object result) {
        DialogUtil.dismissDialog();
    }
}
