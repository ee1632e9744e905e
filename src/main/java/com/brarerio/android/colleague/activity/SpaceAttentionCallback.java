/*
 * Applies a follow change on the space screen. On success it broadcasts a user update for the
 * target id, reads the new relationship status code from the reply, shows the matching icon and
 * stores the code on spaceUser. On failure it toasts the message.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SpaceAttentionCallback implements DataCallback{
	
	final ActivityColleagueSpace activity;
	
	SpaceAttentionCallback(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		// The broadcast is skipped when the id is null, empty or the literal text "null".
		if(activity.targetUserId != null && 
				!"".equals(activity.targetUserId) && 
				!"null".equals(activity.targetUserId)){
			DialogUtil.sendUserUpdate(activity.targetUserId,
					"upattention");
		}
		String tempStatus;
		// data is cast directly, so this callback expects a JSONObject, whereas other callbacks
		// parse data.toString().
		JSONObject responseObject = (JSONObject) data;
		try {
			tempStatus = responseObject.getString("data");
			if(tempStatus.equals("00")){
				activity.relationIcon.setImageResource(R.drawable.h_relationship_00);
			}else if(tempStatus.equals("01")){
				activity.relationIcon.setImageResource(R.drawable.h_relationship_01);
			}else if(tempStatus.equals("02")){
				activity.relationIcon.setImageResource(R.drawable.h_relationship_02);
			}
			activity.spaceUser.setRelationshipstatus(tempStatus);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Object data) {
		Toast.makeText(activity, 
				data.toString(), Toast.LENGTH_SHORT).show();
		
	}

}
