/*
 * Click handler that asks the owning adapter's item click listener to delete the list position
 * captured when this listener was built.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class ImageDeleteListener2 implements View.OnClickListener {
    final ShareListAdapter2 owner;
    /**
     * Fixed at construction, so a later shift in the list does not change which index is sent.
     */
    private final int position;

    ImageDeleteListener2(ShareListAdapter2 shareListAdapter2, int position) {
        this.owner = shareListAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.owner.itemClickListener.delete(this.position);
    }
}
