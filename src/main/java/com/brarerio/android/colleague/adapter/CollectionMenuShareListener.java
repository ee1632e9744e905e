/*
 * Handles the share choice of the dialog opened by CollectionMenuLongClickListener. It logs the
 * adapter's sfrmType, posts the model's sfrm and newid through the adapter, and then dismisses the
 * dialog.
 */
package com.brarerio.android.colleague.adapter;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.DialogUtil;

class CollectionMenuShareListener implements OnClickListener {
    final CollectionMenuLongClickListener parent;
    private final CollectionModel model;

    CollectionMenuShareListener(CollectionMenuLongClickListener parent, CollectionModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The logged value is the adapter's sfrmType, not the model's sfrm that is posted on the
        // next line.
        Log.i("Tag123", String.valueOf(parent.adapter.sfrmType));
        parent.adapter.postCollection(model.sfrm, model.newid);
        DialogUtil.dismissChoiceDialog();
    }
}
