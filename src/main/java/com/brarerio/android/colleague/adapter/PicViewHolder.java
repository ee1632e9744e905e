/*
 * Caches a grid cell's image and count label in the cell's tag so PicGridAdapter.getView skips
 * lookups on reuse.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PicViewHolder {
    TextView countText;
    ImageView image;
    final PicGridAdapter adapter;

    PicViewHolder(PicGridAdapter picGridAdapter) {
        this.adapter = picGridAdapter;
    }
}
