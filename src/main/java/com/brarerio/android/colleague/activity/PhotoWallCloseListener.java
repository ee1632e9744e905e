/*
 * Closes the photo wall activity when clicked, by calling finish on the activity given at
 * construction.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class PhotoWallCloseListener implements View.OnClickListener {

    final ActivityPhotoWall activity;

    PhotoWallCloseListener(ActivityPhotoWall activityphotowall)
    {
        super();
        activity = activityphotowall;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
