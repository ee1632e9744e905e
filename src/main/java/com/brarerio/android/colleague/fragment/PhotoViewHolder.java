/*
 * Holds a grid cell's ImageView so PhotoGridAdapter can reuse it from the view tag.
 */
package com.brarerio.android.colleague.fragment;

import android.widget.ImageView;

// ViewHolder 专属于PhotoGridAdapter
class PhotoViewHolder {
	ImageView image;
    final PhotoGridAdapter adapter;

    PhotoViewHolder(PhotoGridAdapter photoAdapter) {
        adapter = photoAdapter;
    }
}
