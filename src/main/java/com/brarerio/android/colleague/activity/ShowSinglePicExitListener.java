/*
 * Tap listener for a photo view that finishes the single-picture activity on any tap, whatever its
 * x and y coordinates.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ShowSinglePicExitListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    final ActivityShowSinglePic activity;

    ShowSinglePicExitListener(ActivityShowSinglePic activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        activity.finish();
    }
}
