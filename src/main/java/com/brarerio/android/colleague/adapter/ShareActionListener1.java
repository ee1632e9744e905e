/*
 * Click handler holding one ShareModel from construction; each click hands that same model to the
 * owning ShareListAdapter's openShareDetail.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;

class ShareActionListener1 implements View.OnClickListener {
    final ShareListAdapter owner;
    private final ShareModel model;

    ShareActionListener1(ShareListAdapter shareListAdapter, ShareModel shareModel) {
        this.owner = shareListAdapter;
        this.model = shareModel;
    }

    @Override
    public void onClick(View v) {
        owner.openShareDetail(this.model);
    }
}
