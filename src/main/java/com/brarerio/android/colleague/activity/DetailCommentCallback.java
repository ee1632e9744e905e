/*
 * Handles the answer to a comment posted from a detail page. The progress dialog always closes
 * first. A JSONObject answer raises the page's comment count text by one and shows it on the
 * badge, and any other non-null answer is toasted as an error message.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of a comment posted on a detail page: counts it on the comment badge.
 */
class DetailCommentCallback implements ResultCallback {
	final ActivityDetailBase activity;

	DetailCommentCallback(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		DialogUtils.dismissProgress();
		if (activity.isFinishing()) {
			return;
		}
		if (result instanceof JSONObject) {
			int count = 0;
			try {
				// A null, empty or non-numeric count text leaves count at 0, so the badge then
				// reads 1.
				count = Integer.parseInt(activity.commentCountText);
			} catch (NumberFormatException e) {
			}
			activity.commentCountText = Integer.toString(count + 1);
			TextView countView = (TextView) activity.findViewById(R.id.comment_count);
			if (countView != null) {
				countView.setText(activity.commentCountText);
				countView.setVisibility(View.VISIBLE);
			}
			Toast.makeText(activity, "评论成功", Toast.LENGTH_SHORT).show();
		} else if (result != null) {
			Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show();
		}
	}
}
