/*
 * Validates the comment box on click: blank or whitespace-only input shows a toast, and anything
 * else goes to sendComment.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

class Html5CommentClickListener implements View.OnClickListener{
	
	final ActivityColleagueHtml5 activity;
	
	Html5CommentClickListener(ActivityColleagueHtml5 activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if("".equals(activity.commentInput.getText().toString().trim())){
			Toast.makeText(activity, "请输入评论内容！", Toast.LENGTH_SHORT).show();
		}else{
			// The untrimmed text is sent; trim is used only for the emptiness test.
			activity.sendComment(activity.commentInput.getText().toString());
		}
	}

}
