/*
 * Finishes ActivityResumeShowImage when the view it is set on is clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ShowImageCloseClickListener implements View.OnClickListener {
    final ActivityResumeShowImage activity;

    ShowImageCloseClickListener(ActivityResumeShowImage activityResumeShowImage) {
        this.activity = activityResumeShowImage;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
