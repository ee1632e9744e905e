/*
 * Click handler holding one ShareModel from construction; each click opens that model through the
 * owning ShareListAdapter2's openDetailActivity.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;

class ShareModelClickListener3 implements View.OnClickListener {
    final ShareListAdapter2 owner;
    private final ShareModel model;

    ShareModelClickListener3(ShareListAdapter2 shareListAdapter2, ShareModel shareModel) {
        this.owner = shareListAdapter2;
        this.model = shareModel;
    }

    @Override
    public void onClick(View v) {
        this.owner.openDetailActivity(this.model);
    }
}
