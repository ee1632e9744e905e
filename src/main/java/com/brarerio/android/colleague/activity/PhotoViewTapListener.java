/*
 * Toggles the picture screen's overlay controls on a tap, with the behaviour chosen by the
 * activity's showBottom flag.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class PhotoViewTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    final ActivityShareFragmentPicInfo2 activity;


    PhotoViewTapListener(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View arg0, float arg1, float arg2) {
        // With showBottom set, a tap while the bottom bar is gone restores all four controls; a
        // tap while it is visible calls onBackPressed instead of hiding them.
        if (this.activity.showBottom) {
            // 全部显示和隐藏
            if (this.activity.bottomBar.getVisibility() == View.GONE) {
                this.activity.descriptionBar.setVisibility(View.VISIBLE);
                this.activity.bottomBar.setVisibility(View.VISIBLE);
                this.activity.hideButton.setVisibility(View.VISIBLE);
                this.activity.backButton.setVisibility(View.VISIBLE);
            } else {
                this.activity.onBackPressed();
            }
        } else {
            // Without showBottom, only the description bar and the back button toggle, and the
            // description bar's visibility decides the direction.
            if (this.activity.descriptionBar.getVisibility() == View.GONE) {
                this.activity.descriptionBar.setVisibility(View.VISIBLE);
                this.activity.backButton.setVisibility(View.VISIBLE);
            } else {
                this.activity.descriptionBar.setVisibility(View.GONE);
                this.activity.backButton.setVisibility(View.GONE);
            }
        }
    }
}
