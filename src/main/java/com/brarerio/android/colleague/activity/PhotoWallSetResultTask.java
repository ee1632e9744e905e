/*
 * Sets result code 150 on the photo wall activity and then finishes it, so the caller's
 * onActivityResult receives 150.
 */
package com.brarerio.android.colleague.activity;

class PhotoWallSetResultTask implements Runnable {

    final ActivityPhotoWall photoWallActivity;

    PhotoWallSetResultTask(ActivityPhotoWall activityphotowall)
    {
        super();
        photoWallActivity = activityphotowall;
    }

    public void run()
    {
        photoWallActivity.setResult(150);
        photoWallActivity.finish();
    }
}
