/*
 * Runs the upload step for a prepared file array. With no files it dismisses the loader and closes
 * the activity. Otherwise it uploads them all through ColleagueApi with type code 01 and reports
 * to the activity's submitCallback.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.util.DialogUtil;

import java.io.File;

class PhotoWallFilesUploadTask implements Runnable {

    private final File files[];

    final ActivityPhotoWall photoWallActivity;

    PhotoWallFilesUploadTask(ActivityPhotoWall activityphotowall, File afile[])
    {
        super();
        photoWallActivity = activityphotowall;
        files = afile;
    }

    public void run()
    {
        if (files.length == 0)
        {
            DialogUtil.dismissLoading();
            photoWallActivity.finish();
            return;
        } else {
            ColleagueApi.getInstance().uploadFiles(files, null, "01",
                    photoWallActivity.submitCallback);
        }
    }
}
