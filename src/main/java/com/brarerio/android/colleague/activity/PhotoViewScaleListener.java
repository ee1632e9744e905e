package com.brarerio.android.colleague.activity;

/**
 * Scale changes are received and ignored.
 */
class PhotoViewScaleListener implements uk.co.senab.photoview.m {
    final ActivityShareFragmentPicInfo2 activity;

    PhotoViewScaleListener(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(float scale, float x, float y) {
    }
}
