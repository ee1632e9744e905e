/*
 * Forwards a tap on one row to the owning adapter's callback, passing the row position fixed when
 * the listener was made.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final AskHelpAdapter3 adapter;
    private final int position;

    ItemClickListener(AskHelpAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
		adapter.callback.onClicked(position);
    }
}
