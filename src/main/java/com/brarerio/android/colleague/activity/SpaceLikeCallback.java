/*
 * Completes a like on another user's space, re-enabling the praise button in both outcomes. On
 * success a toast shows and, if spaceUser is loaded, its today marker is set to "01" and the shown
 * total goes up by one.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.ToastUtil;

/**
 * Callback for liking another user.
 * 
 */
class SpaceLikeCallback implements DataCallback{
	
	final ActivityColleagueSpace activity;
	
	SpaceLikeCallback(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		ToastUtil.show(activity, 
				"点赞成功！");
		// The button is re-enabled before the null check, so it is usable again even when
		// spaceUser is missing.
		activity.praiseLayout.setClickable(true);
		if(activity.spaceUser != null){
			activity.spaceUser.setMytodaycount("01");
			activity.totalPraiseCount++;
			activity.praiseCountText.setText(activity.totalPraiseCount+"");
		}
	}

	@Override
	public void onFailure(Object data) {
		activity.praiseLayout.setClickable(true);
		ToastUtil.show(activity, 
				MyApplication.networkErrorMessage);
	}

}
