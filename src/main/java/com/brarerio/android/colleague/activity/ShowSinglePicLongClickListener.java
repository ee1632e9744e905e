/*
 * Long-press handler that opens DialogUtil's image options for the held image view and the
 * activity's imageUrl.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.colleague.util.DialogUtil;

class ShowSinglePicLongClickListener implements View.OnLongClickListener {

    final ActivityShowSinglePic activity;
    private final ImageView imageView;

    ShowSinglePicLongClickListener(ActivityShowSinglePic activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogUtil.showImageOptions(activity, imageView, activity.imageUrl);
        // Returning true consumes the long press, so no click handling follows it.
        return true;
    }
}
