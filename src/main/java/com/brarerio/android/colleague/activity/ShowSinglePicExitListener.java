package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Photo tap finishes directly, skipping the back handling that ShowSinglePicTapListener uses.
 */
class ShowSinglePicExitListener implements uk.co.senab.photoview.n {
    final ActivityShowSinglePic activity;

    ShowSinglePicExitListener(ActivityShowSinglePic activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, float x, float y) {
        activity.finish();
    }
}
