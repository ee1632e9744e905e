/*
 * Click handler bound to one collection item. On click it passes the stored model to the adapter's
 * openDetailPage, so the page that opens depends on the model the listener was built with.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.CollectionModel;

class CollectionDetailClickListener implements View.OnClickListener {
    final CollectionListAdapter owner;
    private final CollectionModel model;

    CollectionDetailClickListener(CollectionListAdapter owner, CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        owner.openDetailPage(model);
    }
}
