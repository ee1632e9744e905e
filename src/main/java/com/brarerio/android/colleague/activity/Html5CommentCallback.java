/*
 * First step of posting a comment. On success it parses the response and keeps its integer data
 * field as the activity's pendingCommentId, then calls submitComment to continue. On failure it
 * closes the loading dialog and shows an error toast.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the returned value and continues submitting the comment.
 * 
 */
class Html5CommentCallback implements DataCallback{
	
	final ActivityColleagueHtml5 activity;
	
	Html5CommentCallback(ActivityColleagueHtml5 activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		// All work is skipped once the activity is finishing, so a late response does not touch a
		// closing screen.
		if(!activity.isFinishing()){
			try {
				JSONObject object = new JSONObject(data.toString());
				activity.pendingCommentId = object.getInt("data");
				activity.submitComment();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}

	@Override
	public void onFailure(Object data) {
		if(!activity.isFinishing()){
			DialogUtil.dismissLoading();
			ToastUtil.show(activity, "提交评论失败");
		}
		
	}

}
