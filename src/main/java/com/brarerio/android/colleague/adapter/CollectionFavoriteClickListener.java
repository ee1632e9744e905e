/*
 * On click it hands the stored collection item to the adapter's openDetailPage. This is the same
 * action the detail and edit click listeners take.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.CollectionModel;

class CollectionFavoriteClickListener implements View.OnClickListener {
    final CollectionListAdapter owner;
    private final CollectionModel model;

    CollectionFavoriteClickListener(CollectionListAdapter owner, CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        owner.openDetailPage(model);
    }
}
