/*
 * Long-press handler for a collection item. It opens an option dialog with a single "删除" choice,
 * passing an EmptyClickListener and a CollectionDeleteClickListener built for this item as the
 * dialog's two actions.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.DialogUtil;

/**
 * Shows a delete option dialog; returning true keeps a normal click from firing too.
 */
class CollectionLongClickListener implements View.OnLongClickListener {
    final CollectionListAdapter owner;
    private final CollectionModel model;

    CollectionLongClickListener(CollectionListAdapter owner, CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View view) {
        // Both listeners receive this instance, so the delete action can reach the adapter as
        // owner.owner.
        DialogUtil.showOptionDialog(owner.context, null, "删除", new EmptyClickListener(this), new CollectionDeleteClickListener(this, model));

        return true;
    }
}
