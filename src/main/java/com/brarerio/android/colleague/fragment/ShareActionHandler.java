/*
 * Turns taps on a share list item into fragment actions. An insert with type 2 sends a praise,
 * type 1 opens the comment dialog tied to that item, and type 3 sends a forward; a remove always
 * cancels a praise. Praise, cancel and forward each rebuild the fragment's shareParams with
 * prepareActionParams, change some keys, and submit them with code 1, 2 or 3, which
 * PraiseForwardCallback receives.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.callback.ItemPositionListener;
import com.brarerio.android.colleague.model.ShareModel;

class ShareActionHandler implements ItemPositionListener {

	final ShareListFragment2 fragment;

	ShareActionHandler(ShareListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemInserted(Object data, int type) {

		// Stored on the fragment so that a later local count update in updateShareItem knows which
		// action was taken last.
		fragment.actionType = type;
		ShareModel item = (ShareModel) data;
		if (fragment.actionType == 2) {
			// praise
			String newId = item.getNewid();
			String touserid = ((ShareModel) data).getUserid();

			fragment.prepareActionParams(newId, touserid);
			fragment.shareParams.put("praisecnttype", "00");
			fragment.shareParams.put("touserid", touserid);
			fragment.shareParams.put("type", "01");

			fragment.submitAction(fragment.shareParams, 1, newId, touserid);

		} else if (fragment.actionType == 1) {
			// comment
			fragment.showCommentDialog();

			// item 即点击“评论”的这个列表项，用于对应评论下的列表item
			fragment.getSendListener().setShareModel(item);

		} else if (fragment.actionType == 3) {
			// forward

			String newId = item.getNewid();
			String touserid = item.getUserid();

			fragment.prepareActionParams(newId, touserid);
			fragment.shareParams.put("type", "03");
			fragment.shareParams.put("upflg", "00");
			fragment.shareParams.put("touid", touserid);
			fragment.submitAction(fragment.shareParams, 3, newId, touserid);
		}
	}

	
	@Override
	public void onItemRemoved(Object data, int type) {
		fragment.actionType = type;
		String newId = ((ShareModel) data).getNewid();
		String touserid = ((ShareModel) data).getUserid();

		fragment.prepareActionParams(newId, touserid); // 把newid赋入参数
		fragment.shareParams.put("praisecnttype", "01");
		fragment.shareParams.put("touserid", touserid);
		fragment.shareParams.put("type", "01");

		fragment.submitAction(fragment.shareParams, 2, newId, touserid);
	}
}
