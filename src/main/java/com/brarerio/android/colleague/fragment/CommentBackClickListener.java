/*
 * Decides what the comment screen's back control does: with non-blank text in the owner's edit box
 * it shows a discard confirmation, otherwise it goes back straight away.
 */
package com.brarerio.android.colleague.fragment;

import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

class CommentBackClickListener implements View.OnClickListener {
	final CommentListFragment owner;

	CommentBackClickListener(CommentListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View view) {
		// Input made only of whitespace counts as empty, so it leaves without a prompt.
		if (!this.owner.editText.getText().toString().trim().equals("")) {
			DialogUtil.showConfirmDialog(this.owner.getActivity(), "", "确定放弃评论？", true, true, (String)null, (String)null, new DiscardConfirmListener(this), new DiscardCancelListener(this));
		} else {
			this.owner.getActivity().onBackPressed();
		}

	}
}
