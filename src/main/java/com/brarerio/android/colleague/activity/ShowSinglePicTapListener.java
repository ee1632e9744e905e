/*
 * Tap listener that routes any tap on the photo to the activity's onBackPressed, so the activity's
 * back handling decides what happens.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ShowSinglePicTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    final ActivityShowSinglePic activity;

    ShowSinglePicTapListener(ActivityShowSinglePic activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        activity.onBackPressed();
    }
}
