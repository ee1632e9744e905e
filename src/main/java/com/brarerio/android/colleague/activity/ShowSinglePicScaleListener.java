/*
 * Scale-change listener for the photo view whose callback takes the new scale factor and focus
 * point and does nothing with them.
 */
package com.brarerio.android.colleague.activity;

class ShowSinglePicScaleListener implements uk.co.senab.photoview.PhotoViewAttacher.OnScaleChangeListener {
    final ActivityShowSinglePic activity;

    ShowSinglePicScaleListener(ActivityShowSinglePic activity) {
        this.activity = activity;
    }

    @Override
    public void onScaleChange(float scale, float x, float y) {
    }
}
