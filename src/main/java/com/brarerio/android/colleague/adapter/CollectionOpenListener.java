/*
 * Click handler for one collection item. A click asks CollectionListAdapter to open the detail
 * page for the model fixed when the listener was created.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.colleague.model.CollectionModel;

class CollectionOpenListener implements OnClickListener {
    final CollectionListAdapter adapter;
    private final CollectionModel model;

    CollectionOpenListener(CollectionListAdapter adapter, CollectionModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View paramView) {
        adapter.openDetailPage(model);
    }
}
