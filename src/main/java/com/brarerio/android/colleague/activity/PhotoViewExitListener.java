/*
 * Tap handler for a PhotoView image that finishes the picture detail screen on any tap, ignoring
 * the view and the tap coordinates.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class PhotoViewExitListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    final ActivityShareFragmentPicInfo2 activity;

    PhotoViewExitListener(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // 退出
        activity.finish();
    }
}
