/*
 * Final step of posting a comment. On success it closes the loading dialog, raises the activity's
 * commentCount, shows the count label, and resets the input and keyboard. On failure it shows the
 * server's message followed by a fixed error toast. Both paths do nothing once the activity is
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

/**
 * Callback for comment submission.
 * 
 */
class Html5CommentSubmitCallback implements DataCallback{
	
	final ActivityColleagueHtml5 activity;
	
	Html5CommentSubmitCallback(ActivityColleagueHtml5 activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		if(!activity.isFinishing()){
			DialogUtil.dismissLoading();
			Toast.makeText(activity, "提交评论完成", Toast.LENGTH_SHORT).show();
			// Html5JsBridge.getNewsid sets this count from the news model; here it is only
			// incremented locally, not fetched again.
			activity.commentCount++;
			
			// The label can be GONE, for example while no count has been shown, so the first
			// successful comment reveals it before the new number is written.
			if(activity.commentCountText.getVisibility() == View.GONE){
				activity.commentCountText.setVisibility(View.VISIBLE);
			}
			activity.commentCountText.setText(activity.commentCount+"");
			// Clears and unfocuses the input before hiding the keyboard; hideSoftInputFromWindow
			// needs a window token: the input's, as no view keeps focus after clearFocus in touch mode.
			activity.commentInput.setText("");
			activity.commentInput.clearFocus();
			InputMethodManager imm = (InputMethodManager)activity.  
	                getSystemService(Context.INPUT_METHOD_SERVICE);  
	        imm.hideSoftInputFromWindow(activity.commentInput.getWindowToken(),  
	                InputMethodManager.HIDE_NOT_ALWAYS);
		}
		
	}

	@Override
	public void onFailure(Object data) {
		if(!activity.isFinishing()){
			// data.toString() is shown first and the fixed message second, so a failure produces
			// two toasts in a row.
			Toast.makeText(activity, data.toString(), Toast.LENGTH_SHORT).show();
			DialogUtil.dismissLoading();
			ToastUtil.show(activity, "提交评论失败");
		}
		
	}

}
