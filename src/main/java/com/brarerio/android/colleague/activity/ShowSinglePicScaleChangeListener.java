/*
 * Implements the photoview interface l for the single-picture activity; its override a accepts an
 * id and has an empty body.
 */
package com.brarerio.android.colleague.activity;

class ShowSinglePicScaleChangeListener implements uk.co.senab.photoview.l {
    final ActivityShowSinglePic activity;

    ShowSinglePicScaleChangeListener(ActivityShowSinglePic activity) {
        this.activity = activity;
    }

    @Override
    public void a(int id) {
        /* do nothing */
    }
}
