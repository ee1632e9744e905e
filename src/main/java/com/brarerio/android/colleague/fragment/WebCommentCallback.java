/*
 * Handles the reply to posting a comment. Both outcomes clear the fragment's reply target, and
 * success also adds one to the activity's comment count, which CommentDeleteCallback lowers on
 * deletion.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.activity.ActivityWebComment;
import com.brarerio.android.colleague.count.DataCallback;

class WebCommentCallback implements DataCallback {
	final CommentListFragment owner;

	WebCommentCallback(CommentListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onFailure(Object error) {
		this.owner.replyToUserId = null;
	}

	@Override
	public void onSuccess(Object result) {
		this.owner.replyToUserId = null;
		((ActivityWebComment)this.owner.getActivity()).commentCount = 1 + ((ActivityWebComment)this.owner.getActivity()).commentCount;
	}
}
