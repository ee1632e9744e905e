/*
 * Handles a picture-source dialog: choice 0 photographs into a new file, choice 1 picks an
 * existing photo, and any other index leaves the dialog open.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;
import android.os.Environment;

import com.brarerio.android.colleague.util.DialogUtil;

import java.io.File;

class SharePicDialogClickListener implements DialogInterface.OnClickListener {
    final ActivityShareFragmentPicInfo2 activity;

    SharePicDialogClickListener(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // The file sits in the external storage root, named by the current time in
            // milliseconds plus .jpg, and is kept in activity.imageFile before the camera starts.
            activity.imageFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
            DialogUtil.takePhoto(activity, activity.imageFile);
            dialog.dismiss();
        } else if (which == 1) {
            DialogUtil.pickPhoto(activity);
            dialog.dismiss();
        }
    }
}
