/*
 * Caches the one thumbnail view of a grid cell so getView finds it once per inflated view.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;

class PhotoGridViewHolder {
    ImageView image;
    final PhotoGridAdapter adapter;

    PhotoGridViewHolder(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }
    
}
