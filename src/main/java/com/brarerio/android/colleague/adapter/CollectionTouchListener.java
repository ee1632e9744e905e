/*
 * Receives events through OnPostTouchListener and asks the adapter to open the detail page of the
 * model given at construction. The event itself is never read, so every delivered event has the
 * same effect.
 */
package com.brarerio.android.colleague.adapter;

import android.view.MotionEvent;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.widget.OnPostTouchListener;

class CollectionTouchListener implements OnPostTouchListener {
    final CollectionListAdapter adapter;
    private final CollectionModel model;


    CollectionTouchListener(CollectionListAdapter adapter, CollectionModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onEvent(MotionEvent event) {
        adapter.openDetailPage(model);
    }
}
