/*
 * Receives the server's reply to the praise, undo-praise and repost requests that
 * ShareListFragment.sendShareAction sends. The action type comes from ShareActionListener's calls:
 * 1 praise, 2 undo praise, 3 repost. On success it notifies the share's author (1 and 3) or shows
 * a toast (2 and 3). It then patches the matching row locally through applyShareResult. A failure
 * shows the server's message.
 */
package com.brarerio.android.colleague.fragment;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

class ShareActionCallback implements DataCallback {
	
	final ShareListFragment f;
	
	private final int actionType;
	
	private final String userId;
	
	private final String newid;
	
	private final String comments;
	
	ShareActionCallback(ShareListFragment s, int a, String u, String n, String c){
		f = s;
		actionType = a;
		userId = u;
		newid = n;
		comments = c;
	}
	
	@Override
	public void onSuccess(Object response) {
		
		if(!DialogUtil.isActivityClosed(f.getActivity())){
			
			if(actionType == 1){
				DialogUtil.notifyUser(userId, "updateCnt");
			}else if(actionType == 2){
				ToastUtil.show(f.getActivity(), "取消点赞");
			}else if(actionType == 3){
				ToastUtil.show(f.getActivity(), "转发成功");
				DialogUtil.notifyUser(userId, "updateCnt");
			}
			
			// This is -1 when the share is no longer loaded, and applyShareResult then leaves the
			// data alone.
			int position = f.indexOfNewid(newid);
			
			// actionType becomes the praise action, so 1 adds the user's avatar and 2 removes it.
			// The branch itself is chosen by f.pendingAction, set before the request. comments is
			// null for every call from ShareActionListener.
			f.applyShareResult(position, actionType, 0, 0, comments, false, 2);
		}
	}
	
	@Override
	public void onFailure(Object errorMsg) {
		
		if(!DialogUtil.isActivityClosed(f.getActivity())){
			
			Toast.makeText(f.getActivity(), errorMsg.toString(), Toast.LENGTH_LONG).show();
		}
	}
}
