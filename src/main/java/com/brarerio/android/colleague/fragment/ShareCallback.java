/*
 * After a share request succeeds, finds the row whose id equals the model's newid. It updates that
 * row through updateShareItem with type 2 and a last argument of 1. onFailure does nothing.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.ShareModel;

class ShareCallback implements DataCallback {
    final ShareListFragment2 fragment;
    private final ShareModel shareModel;

    ShareCallback(ShareListFragment2 fragment, ShareModel shareModel) {
        this.fragment = fragment;
        this.shareModel = shareModel;
    }

    @Override
    public void onSuccess(Object result) {
        int position = fragment.findPositionById(shareModel.getNewid());
        fragment.updateShareItem(position, 2, 0, 0, false, 1);
    }

    @Override
    public void onFailure(Object error) {
    }
}
