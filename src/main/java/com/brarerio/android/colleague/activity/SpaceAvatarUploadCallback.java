/*
 * Finishes an avatar upload. It reads the new image URL from the reply's urls field and writes it
 * to both currentUser and spaceUser. It then republishes currentUser through CurrentUserHolder,
 * redisplays the avatar, caches the URL under cutPic and calls uploadCutPic. Parse errors go to
 * onFailure, which closes the progress dialog and toasts the error.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for avatar upload
 * 
 */
class SpaceAvatarUploadCallback implements DataCallback{
	
final ActivityColleagueSpace activity;
	
	SpaceAvatarUploadCallback(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		// The dialog is dismissed before the finished check, so it is closed even when the
		// activity is gone.
		if(DialogUtil.currentDialog != null){
			DialogUtil.currentDialog.dismiss();
		}
		if(!DialogUtil.isFinished(activity)){
			JSONObject responseObject = (JSONObject) data;
			try {
				// urls must be present; otherwise get throws JSONException and onFailure shows it.
				String url = (String) responseObject
						.get("urls");
				activity.currentUser.setNapicurl(url);
				activity.spaceUser.setNapicurl(url);
				
				CurrentUserHolder
						.getInstance()
						.setCurrentUser(activity.currentUser);

				//Update the avatar
				ImageLoader.getInstance().displayImage(
						activity.currentUser.getNapicurl(),
						activity.avatarView);
				// Cache the avatar
				AppPrefs
						.putString(activity,
								"cutPic", url);
				activity.uploadCutPic();
			} catch (JSONException e) {
				e.printStackTrace();
				onFailure(e);
			}
		}
	}

	@Override
	public void onFailure(Object data) {
		DialogUtil.dismissProgress();
		Toast.makeText(activity, 
				data.toString(), Toast.LENGTH_SHORT).show();
		
	}

}
