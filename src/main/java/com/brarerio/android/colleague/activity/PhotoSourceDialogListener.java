/*
 * Handles the choice made in the photo-source dialog. Item 0 creates a jpg named by the current
 * milliseconds in external storage and starts capturing into it. Item 1 starts picking from the
 * gallery. Both choices dismiss the dialog.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;
import android.os.Environment;

import com.brarerio.android.colleague.util.DialogUtil;

import java.io.File;

/**
 * 图片选择
 */
class PhotoSourceDialogListener implements DialogInterface.OnClickListener {

    final ActivityInstructionRegisterEnterPrise activity;

    PhotoSourceDialogListener(ActivityInstructionRegisterEnterPrise activity) {
        this.activity = activity;
    }

    //-----------------------打开上拉图片选择-----------------------
    /**
     * @param dialog dialog参数
     * @param which  拍照或者相册 0:拍照 1:相册
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other which, including negative button values, does nothing and leaves the dialog
        // open.
        if (which == 0) {
            // The file is kept on the activity rather than in a local variable, so it outlives
            // this call while the capture runs.
            this.activity.photoFile = new File(Environment.getExternalStorageDirectory(),
                    System.currentTimeMillis() + ".jpg");
            DialogUtil.takePhoto(this.activity, this.activity.photoFile);
            dialog.dismiss();

        } else if (which == 1) {
            DialogUtil.pickPhoto(this.activity);
            dialog.dismiss();
        }
    }
}
