/*
 * Handles the delete choice in a collection item's option dialog. It calls the adapter's
 * postCollection with the code "00" and the item's newid, reaching the adapter through the
 * long-click listener that built it. It then dismisses the option dialog.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.DialogUtil;

class CollectionDeleteClickListener implements View.OnClickListener {
    final CollectionLongClickListener owner;
    private final CollectionModel model;

    CollectionDeleteClickListener(CollectionLongClickListener owner, CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        owner.owner.postCollection("00", model.newid);
        DialogUtil.dismissOptionDialog();
    }
}
