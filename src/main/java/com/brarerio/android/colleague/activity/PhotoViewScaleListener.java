/*
 * Scale listener attached to the PhotoView; onScaleChange is empty, so changes in zoom and focus
 * point are ignored.
 */
package com.brarerio.android.colleague.activity;

class PhotoViewScaleListener implements uk.co.senab.photoview.PhotoViewAttacher.OnScaleChangeListener {
    final ActivityShareFragmentPicInfo2 activity;

    PhotoViewScaleListener(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public void onScaleChange(float scale, float x, float y) {
    }
}
