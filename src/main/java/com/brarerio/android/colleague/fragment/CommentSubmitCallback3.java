/*
 * Handles the server reply to a comment submission and does nothing once the activity is
 * finishing. Success resets the edit box, keyboard and reply prefix, refreshes counts for the
 * current user and for each returned user id, then hands the count and ids to requestUserList.
 * Failure clears the prefix and toasts the error.
 */
package com.brarerio.android.colleague.fragment;

import android.view.inputmethod.InputMethodManager;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.Logger;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CommentSubmitCallback3 implements DataCallback {
	final CommentListFragment owner;

	CommentSubmitCallback3(CommentListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onFailure(Object error) {
		if (!this.owner.getActivity().isFinishing()) {
			this.owner.replyPrefix = null;
			DialogUtil.hideLoading();
			ToastUtil.showToast(this.owner.getActivity(), "提交评论失败" + error);
		}

	}

	@Override
	public void onSuccess(Object result) {
		if (!this.owner.getActivity().isFinishing()) {
			DialogUtil.hideLoading();
			ToastUtil.showToast(this.owner.getActivity(), "提交评论完成");
			this.owner.editText.setText("");
			this.owner.editText.clearFocus();
			Logger.logError("TAG", "userid=" + this.owner.userId);
			DialogUtil.refreshCount(this.owner.userId, "updateCnt");
			InputMethodManager inputManager = (InputMethodManager) this.owner.getActivity().getSystemService("input_method");
			inputManager.hideSoftInputFromWindow(this.owner.editText.getWindowToken(), 2);
			this.owner.replyPrefix = null;

			try {
				// Expects JSON with an integer data field and a comma-separated userids string. On
				// a JSONException the per-user refreshes and requestUserList are skipped, but the
				// UI reset above has already run.
				JSONObject json = new JSONObject(result.toString());
				int count = json.getInt("data");
				String userIds = json.getString("userids");
				Logger.logError("TAG", "userids=" + userIds);
				String[] ids = userIds.split(",");

				for(int i = 0; i < ids.length; ++i) {
					String id = ids[i];
					// Skips empty ids, such as the one between the commas in "a,,b", and the text
					// null.
					if (!"".equals(id) && !"null".equals(id) && id != null) {
						Logger.logError("TAG", "personalUserid= " + id);
						DialogUtil.refreshCount(id, "updateCnt");
					}
				}

				this.owner.requestUserList(count, userIds);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}
}
