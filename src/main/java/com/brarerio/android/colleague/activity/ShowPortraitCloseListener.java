/*
 * Click handler that finishes the portrait activity given to its constructor.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ShowPortraitCloseListener implements View.OnClickListener {
    final ActivityShowPortrait activity;

    ShowPortraitCloseListener(ActivityShowPortrait portrait) {
        activity = portrait;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
