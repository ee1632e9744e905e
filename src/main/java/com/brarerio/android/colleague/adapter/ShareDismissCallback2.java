/*
 * Result callback that ignores the delivered object and dismisses the current dialog through
 * DialogUtil, whatever the result is.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;

class ShareDismissCallback2 implements ResultCallback {
    final ShareListAdapter2 owner;

    ShareDismissCallback2(ShareListAdapter2 shareListAdapter2) {
        this.owner = shareListAdapter2;
    }

    @Override
    public void onResult(Object entity) {
        DialogUtil.dismissDialog();
    }
}
