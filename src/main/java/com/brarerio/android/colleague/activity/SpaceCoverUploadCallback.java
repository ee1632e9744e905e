/*
 * Finishes a cover image upload, deleting the temporary file on both success and failure. On
 * success, if the activity is still open, the cover URL from urls is stored on spaceUser and
 * passed to updateZonePicUrl. On failure the loading dialog closes and the error is toasted.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class SpaceCoverUploadCallback implements DataCallback{
	
	final ActivityColleagueSpace activity;
	
	private final File tempFile;
	
	SpaceCoverUploadCallback(ActivityColleagueSpace activity, 
			File tempFile){
		this.activity = activity;
		this.tempFile = tempFile;
	}

	@Override
	public void onSuccess(Object data) {
		// The finished state is read before the file is deleted, and the file is deleted even when
		// the screen has gone.
		boolean isExit = DialogUtil.isFinished(activity);
		if(tempFile != null){
			tempFile.delete();
		}
		if(!isExit){
			JSONObject responseObject = (JSONObject) data;
			try {
				String coverUrl = (String) responseObject.get("urls");
				activity.spaceUser.setZonepicurl(coverUrl);
				
				activity.updateZonePicUrl(coverUrl);
			} catch (JSONException e) {
				e.printStackTrace();
				onFailure(e);
			}
		}
		
		
	}

	@Override
	public void onFailure(Object data) {
		DialogUtil.dismissLoading();
		if(tempFile != null){
			tempFile.delete();
		}
		Toast.makeText(activity, 
				data.toString(), Toast.LENGTH_SHORT).show();
		
	}

}
