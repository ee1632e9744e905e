/*
 * Handles the server's reply to a comment posted by ShareListFragment.sendComment. On success it
 * hides the progress dialog, shows a toast, clears the comment box and hides the keyboard. It then
 * parses the reply: the "data" value goes to sendForwardRequest, a new entry for the current user
 * is appended to the share's JSON comments string, and each id in the comma-separated "userids"
 * value is notified. On failure it hides the progress dialog and shows a toast. Both paths do
 * nothing once the host activity is finishing.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.ShareCommentData;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class CommentSubmitCallback implements DataCallback {
	
	final ShareListFragment f;
	
	private final ShareModel shareModel;
	
	private final String commentText;
	
	CommentSubmitCallback(ShareListFragment s, ShareModel model, String text){
		f = s;
		shareModel = model;
		commentText = text;
	}
	
	@Override
	public void onSuccess(Object response) {
		
		// The progress dialog, toast and keyboard all belong to the activity, so nothing is
		// touched once it is finishing.
		if(!f.getActivity().isFinishing()){
			
			DialogUtil.hideProgress();
			Toast.makeText(f.getActivity(), "提交评论完成", Toast.LENGTH_SHORT).show();
			f.commentEdit.setText("");
			f.commentEdit.clearFocus();
			
			InputMethodManager imm = (InputMethodManager) f.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			// Uses the edit box's own window token, which does not depend on what has focus.
			imm.hideSoftInputFromWindow(f.commentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			
			// Any error below, including a missing key, is swallowed, so the
			// steps after the failing line are skipped.
			try {
				// The reply arrives as an Object, so its string form must be the JSON text.
				JSONObject obj = new JSONObject(response.toString());
				
				String lid = obj.getString("data");
				
				// ShareSendCallback later reads this same shareModel's comments string, which the
				// lines below rewrite.
				f.sendForwardRequest(shareModel, lid);
				
				String temp = shareModel.getComments();
				
				List<ShareCommentData> list = new ArrayList<ShareCommentData>();
				// If the stored comments are empty, the parse may give null, so an empty list
				// is used instead.
				list = JSON.parseArray(temp, ShareCommentData.class);
				if(list == null) list = new ArrayList<ShareCommentData>();
				ShareCommentData model = new ShareCommentData();
				model.setName(CurrentUserHolder.getInstance().getCurrentUser().getName());
				model.setComment(commentText);
				// The same comment type code that sendComment posts.
				model.setCommenttype("00");
				list.add(model);
				
				// The whole list is written back, so the model's comments grow by one entry, e.g.
				// "[{a}]" becomes "[{a},{new}]".
				String list2String = JSON.toJSONString(list);
				
				shareModel.setComments(list2String);
				
				// Example: "12,,null,34" splits into four parts, and only "12" and "34" are
				// notified.
				JSONObject obj2 = new JSONObject(response.toString());
				String userid = obj2.getString("userids");
				String[] users = userid.split(",");
				
				for(int i=0;i<users.length;i++){
					
					String temp2 = users[i];
					if(!"".equals(temp2) && !"null".equals(temp2) && temp2 != null)
						DialogUtil.notifyUser(temp2, "updateCnt");
				}
				
			} catch (Exception e) {}
		}
	}

	/**
	 * The comment box is not restored, so the user must type the comment again.
	 */
	@Override
	public void onFailure(Object errorMsg) {
		
		if(!f.getActivity().isFinishing()){
			
			DialogUtil.hideProgress();
			
			Toast.makeText(f.getActivity(), "提交评论失败", Toast.LENGTH_SHORT).show();
		}
	}
}
