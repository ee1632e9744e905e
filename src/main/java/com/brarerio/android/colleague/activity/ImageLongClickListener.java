/*
 * Long-press handler for an image on the picture detail screen. It passes the bound ImageView and
 * url to DialogUtil.showImageOptions and returns true, so the long click counts as consumed.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.colleague.util.DialogUtil;

// 长按图片
class ImageLongClickListener implements View.OnLongClickListener {
    final ActivityShareFragmentPicInfo2 activity;
    private final ImageView imageView;
    private final String url;

    ImageLongClickListener(ActivityShareFragmentPicInfo2 activity, ImageView imageView, String url) {
        this.activity = activity;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogUtil.showImageOptions(this.activity, this.imageView, url);
        return true;
    }
}
