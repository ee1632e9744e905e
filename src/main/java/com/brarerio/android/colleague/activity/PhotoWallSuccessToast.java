/*
 * Shows an upload-success toast unless the photo wall activity is already finishing, so a closing
 * screen shows none.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class PhotoWallSuccessToast implements Runnable {

    final ActivityPhotoWall photoWallActivity;

    PhotoWallSuccessToast(ActivityPhotoWall activityphotowall)
    {
        super();
        photoWallActivity = activityphotowall;
    }
    public void run()
    {
        if (!photoWallActivity.isFinishing())
            Toast.makeText(photoWallActivity, "上传图片成功", Toast.LENGTH_SHORT).show();
        
    }
}
