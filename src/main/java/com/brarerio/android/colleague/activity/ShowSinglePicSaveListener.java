/*
 * Long-press handler that passes the held image view and the activity's imageUrl to
 * DialogUtil.showImageOptions.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.colleague.util.DialogUtil;

class ShowSinglePicSaveListener implements View.OnLongClickListener {

    final ActivityShowSinglePic activity;
    private final ImageView imageView;

    ShowSinglePicSaveListener(ActivityShowSinglePic activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public boolean onLongClick(View v) {
        // imageUrl is read at press time, so later changes to it are picked up.
        DialogUtil.showImageOptions(activity, imageView, activity.imageUrl);
        return true;
    }
}
