package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.fragment.TapCallback;

/**
 * Tap handler for the picture viewer: the first tap reveals the controls, a tap with controls
 * showing closes the screen.
 */
class ShowPicToggleListener implements TapCallback {
    final ActivityShowPic activity;

    ShowPicToggleListener(ActivityShowPic activity) {
        this.activity = activity;
    }

    @Override
    public void onTap(View view) {
        // 8 is View.GONE and 0 is View.VISIBLE; only the done button decides which state the
        // controls are in.
        if (activity.doneButton.getVisibility() == 8) {
            activity.hideButton.setVisibility(0);
            activity.doneButton.setVisibility(0);
            activity.backButton.setVisibility(0);
            activity.bottomBar.setVisibility(0);
        } else {
            activity.finish();
        }
    }
}
