/*
 * View holder that caches a picker cell's image view and checkbox.
 */
package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;

import com.brarerio.android.colleague.widget.MyImageView;

class PhotoViewHolder {
    public MyImageView image;
    public CheckBox checkBox;
}
