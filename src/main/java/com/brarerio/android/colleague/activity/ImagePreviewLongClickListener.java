/*
 * Long-press handler for a preview image that behaves exactly like ImageLongClickListener: it
 * shows the image options for the bound ImageView and url, and returns true so no ordinary click
 * follows the long press.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.colleague.util.DialogUtil;

// 长按图片
class ImagePreviewLongClickListener implements View.OnLongClickListener {
    final ActivityShareFragmentPicInfo2 activity;
    private final ImageView imageView;
    private final String url;

    ImagePreviewLongClickListener(ActivityShareFragmentPicInfo2 activity, ImageView imageView, String url) {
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
