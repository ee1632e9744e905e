/*
 * Tap handler for viewer pages: when the controls are hidden, a tap shows the hide, done and back
 * buttons and the bottom bar; when they are visible, a tap finishes the activity.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.fragment.TapCallback;

class ShowPicToggleListener implements TapCallback {
    final ActivityShowPic activity;

    ShowPicToggleListener(ActivityShowPic activity) {
        this.activity = activity;
    }

    @Override
    public void onTap(View view) {
        // Only the done button decides which state the controls are in.
        if (activity.doneButton.getVisibility() == View.GONE) {
            activity.hideButton.setVisibility(View.VISIBLE);
            activity.doneButton.setVisibility(View.VISIBLE);
            activity.backButton.setVisibility(View.VISIBLE);
            activity.bottomBar.setVisibility(View.VISIBLE);
        } else {
            activity.finish();
        }
    }
}
