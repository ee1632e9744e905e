/*
 * Handles the share choice of the dialog opened by CollectionLongClickListener2. It posts the
 * fixed type "02" with the model's newid through the adapter, ignoring the model's own sfrm. It
 * then dismisses the dialog.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.DialogUtil;

class CollectionShareListener implements OnClickListener {
    final CollectionLongClickListener2 parent;
    private final CollectionModel model;

    CollectionShareListener(CollectionLongClickListener2 parent, CollectionModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.postCollection("02", model.newid);
        DialogUtil.dismissChoiceDialog();
    }
}
