/*
 * Finishes a comment deletion request. On failure it hides the loading dialog and toasts the
 * error. On success it removes the row at the stored position, refreshes the list, lowers the
 * activity's comment count by one and rebuilds the activity's serialized comment text.
 */
package com.brarerio.android.colleague.fragment;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.activity.ActivityWebComment;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class CommentDeleteCallback implements DataCallback {
	final CommentListFragment owner;
	private final int position;

	CommentDeleteCallback(CommentListFragment fragment, int position) {
		this.owner = fragment;
		this.position = position;
	}

	@Override
	public void onFailure(Object error) {
		DialogUtil.hideLoading();
		Toast.makeText(this.owner.getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
	}

	@Override
	@SuppressLint({"NewApi"})
	public void onSuccess(Object result) {
		DialogUtil.hideLoading();
		ActivityWebComment activity = (ActivityWebComment)this.owner.getActivity();
		this.owner.commentData.getItems().remove(this.position);
		this.owner.adapter5.notifyDataSetChanged();
		activity.commentCount = activity.commentCount - 1;
		// Serializes the remaining items with fastjson pretty formatting, then strips both section
		// header strings together with their trailing comma, so only comment entries are left in
		// the stored text.
		activity.comments = JSON.toJSONString(this.owner.commentData.getItems(), true).replace("\"热门评论\",", "").replace("\"全部评论\",", "");
		Toast.makeText(this.owner.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
	}
}
