/*
 * On click it asks the adapter to open an HTML page for one collection item. It passes both the
 * model and the text captured when the listener was built.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.CollectionModel;

class CollectionTextClickListener implements View.OnClickListener {
    final CollectionListAdapter owner;
    private final CollectionModel model;
    private final String text;

    CollectionTextClickListener(CollectionListAdapter owner, CollectionModel model, String text) {
        this.owner = owner;
        this.model = model;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        owner.openHtmlPage(model, text);
    }
}
