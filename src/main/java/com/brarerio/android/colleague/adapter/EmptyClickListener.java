/*
 * Click handler that does nothing. It fills the non-delete action of a collection item's option
 * dialog.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final CollectionLongClickListener owner;

    EmptyClickListener(CollectionLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

    }
}
