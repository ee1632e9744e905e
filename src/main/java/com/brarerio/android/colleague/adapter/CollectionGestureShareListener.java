/*
 * Handles the share choice of the dialog opened by CollectionGestureListener. It posts the model's
 * sfrm value and newid through the CollectionListAdapter, then dismisses the dialog. Unlike
 * CollectionShareListener, it passes the model's own sfrm rather than a fixed "02".
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.DialogUtil;

class CollectionGestureShareListener implements OnClickListener {
    final CollectionGestureListener parent;
    private final CollectionModel model;

    CollectionGestureShareListener(CollectionGestureListener parent, CollectionModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.postCollection(model.sfrm, model.newid);
        DialogUtil.dismissChoiceDialog();
    }
}
