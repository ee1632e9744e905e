/*
 * Turns an item-change event from the comment list into a praise request: it shows a loading
 * dialog, casts the item to WebCommentModel and passes it with its position to the owner's
 * requestPraise.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Context;

import com.brarerio.android.colleague.callback.ItemChangeListener;
import com.brarerio.android.colleague.model.WebCommentModel;
import com.brarerio.android.colleague.util.DialogUtil;

class CommentItemClickCallback implements ItemChangeListener {
	final CommentListFragment owner;

	CommentItemClickCallback(CommentListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onItemChanged(Object item, int position) {
		DialogUtil.showLoading((Context) this.owner.getActivity());
		WebCommentModel model = (WebCommentModel)item;
		this.owner.requestPraise(model, position);
	}
}
