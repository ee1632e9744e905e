/*
 * Completes a signature save. On success it writes the new text into the activity's currentUser,
 * shows a confirmation, sets result code 500 and finishes the screen. On failure it shows the
 * server message. The loading dialog is dismissed on both paths before the finished-activity
 * check.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class SignatureSaveCallback implements DataCallback{
	
	final ActivityColleagueSignature activity;
	
	private final String descrip;
	
	SignatureSaveCallback(ActivityColleagueSignature activity, 
			String descrip){
		// descrip is the text that was sent, kept so the local user is updated only after the
		// server accepts it.
		this.activity = activity;
		this.descrip = descrip;
	}

	@Override
	public void onSuccess(Object data) {
		DialogUtil.dismissLoading();
		if(!DialogUtil.isFinished(activity)){
			activity.currentUser.setDescrip(descrip);
			Toast.makeText(activity, 
					activity.getResources().getString(R.string.hint_info_modified), 
					Toast.LENGTH_LONG).show();
			activity.setResult(500);
			activity.finish();
		}
		
	}

	@Override
	public void onFailure(Object data) {
		DialogUtil.dismissLoading();
		if(!DialogUtil.isFinished(activity)){
			Toast.makeText(activity, 
					data.toString(), 
					Toast.LENGTH_LONG).show();
		}
		
	}

}
