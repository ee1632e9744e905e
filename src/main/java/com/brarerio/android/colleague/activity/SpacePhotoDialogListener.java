/*
 * Handles the photo source dialog. Item 0 opens the camera with a new timestamp-named JPEG in
 * external storage, and item 1 opens the gallery. Both first save a false flag through AppPrefs.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;
import android.os.Environment;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.util.DialogUtil;

import java.io.File;

class SpacePhotoDialogListener implements DialogInterface.OnClickListener{
	
	final ActivityColleagueSpace activity;
	
	SpacePhotoDialogListener(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is stored on the activity for every choice, including indices other than 0
		// and 1.
		activity.dialog = dialog;
		if (which == 0) {
			AppPrefs.saveFlag(activity, false);
			activity.tempPicFile = new File(
					Environment.getExternalStorageDirectory(),
					String.valueOf(System.currentTimeMillis())
							+ ".jpg");
			DialogUtil.openCamera(activity,
					activity.tempPicFile);
		} else if (which == 1) {
			AppPrefs.saveFlag(activity, false);
			DialogUtil.openGallery(activity);
		}
	}
}
