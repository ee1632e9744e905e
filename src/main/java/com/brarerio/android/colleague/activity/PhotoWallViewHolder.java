/*
 * Caches one photo wall row's image, delete button, caption and share box, so getView can rebind
 * recycled rows without looking them up again.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PhotoWallViewHolder {

    ImageView imageView;

    Button button;

    TextView textView;
    
    RelativeLayout layout;

    final PhotoWallAdapter adapter;

    PhotoWallViewHolder(PhotoWallAdapter pohotowalladapter)
    {
        super();
        adapter = pohotowalladapter;
    }
}
