/*
 * Turns row actions from ShareListAdapter into work on the fragment; createAdapter hands this
 * listener to the adapter. Each call first stores its mark in f.pendingAction, which
 * applyShareResult and updateShareJson later read to choose which counter to patch. For praise,
 * undo praise and repost, it rebuilds f.requestParams2 with buildPraiseParams, overrides some keys
 * and sends it. For a comment, it opens the dialog instead.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.callback.ItemPositionListener;
import com.brarerio.android.colleague.model.ShareModel;

import java.util.HashMap;

class ShareActionListener implements ItemPositionListener {
	
	final ShareListFragment f;
	
	ShareActionListener(ShareListFragment s){
		f = s;
	}
	
	@Override
	public void onItemInserted(Object model, int mark) {
		
		// A single shared field, so a reply is applied according to whichever action was started
		// last.
		f.pendingAction = mark;
		
		if(f.pendingAction == 2){
			
			ShareModel temp = (ShareModel) model;
			String shareId = temp.getNewid();
			String userId = temp.getUserid();
			
			f.buildPraiseParams(shareId, userId);
			
			f.requestParams2.put("praisecnttype", "00");//00：点赞；01：取消点赞
			f.requestParams2.put("touserid", userId);
			f.requestParams2.put("type", "01");
			
			// Action type 1 makes ShareActionCallback notify the share's author.
			f.sendShareAction(f.requestParams2, 1, null, shareId, userId);
			
		}else if(f.pendingAction == 1){
			
			// For comments the adapter passes a HashMap holding the model under "model", not the
			// model itself.
			ShareModel rm = (ShareModel) ((HashMap) model).get("model");
			// Opens or reopens the comment dialog, then tells the shared submit listener which
			// share the comment belongs to.
			f.initCheckStates();
			f.getSubmitListener().setModel(rm);
			
		}else if(f.pendingAction == 3){
			
			ShareModel temp = (ShareModel) model;
			
			String shareId = temp.getNewid();
			String userId = temp.getUserid();
			
			f.buildPraiseParams(shareId, userId);
			
			// Replaces the "type" set by buildPraiseParams; the repost request names the author
			// under "touid" rather than "touserid".
			f.requestParams2.put("type", "03");
			f.requestParams2.put("upflg", "00");
			f.requestParams2.put("touid", userId);
			
			f.sendShareAction(f.requestParams2, 3, null, shareId, userId);
		}
	}
	
	@Override
	public void onItemRemoved(Object model, int mark){
		
		f.pendingAction = mark;
		
		String shareId = ((ShareModel) model).getNewid();
		String userId = ((ShareModel) model).getUserid();
		
		f.buildPraiseParams(shareId, userId);
		
		f.requestParams2.put("praisecnttype", "01");//00：点赞；01：取消点赞
		f.requestParams2.put("touserid", userId);
		f.requestParams2.put("type", "01");
		
		// Action type 2 only shows a toast on success; the author is not notified.
		f.sendShareAction(f.requestParams2, 2, null, shareId, userId);
	}
}
