/*
 * Touch callback that opens the bound ShareModel through the owning ShareListAdapter2's
 * openDetailActivity whenever the post widget reports an event. The MotionEvent itself is ignored.
 */
package com.brarerio.android.colleague.adapter;

import android.view.MotionEvent;

import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.widget.OnPostTouchListener;

class ShareTouchListener2 implements OnPostTouchListener {
    final ShareListAdapter2 owner;
    private final ShareModel model;

    ShareTouchListener2(ShareListAdapter2 shareListAdapter2, ShareModel shareModel) {
        this.owner = shareListAdapter2;
        this.model = shareModel;
    }

    @Override
    public void onEvent(MotionEvent e) {
        this.owner.openDetailActivity(this.model);
    }
}
