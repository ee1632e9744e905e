/*
 * Receives the evaluation text from the fragment and builds fresh request parameters on the
 * activity. It sends them to the update endpoint when the activity is editing an existing
 * evaluation that has both a record id and a leader id, and to the add endpoint otherwise.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.network.RequestHelper;

class EvaluateSubmitCallback implements ContentCallback {
	final EvaluateSubmitClickListener parent;

	EvaluateSubmitCallback(EvaluateSubmitClickListener parent) {
		this.parent = parent;
	}

	private void updateEvaluate() {
		RequestHelper.send("http://api.app.example/updateLeaderevaluate",
				parent.parent.params, new EvaluateUpdateCallback(this));
	}

	private void save() {
		RequestHelper.send("http://api.app.example/addLeaderevaluate", parent.parent.params,
				new EvaluateSaveCallback(this));
	}

	@Override
	public void onContentSelected(String content) {
		if (content == null || "".equals(content) || content.length() <= 0) {
			Toast.makeText(parent.parent, "你还未输入评价内容", Toast.LENGTH_SHORT).show();
		} else {
			// A new RequestParams is made on every attempt, so values from an earlier attempt are
			// not carried over.
			parent.parent.params = new com.loopj.android.http.RequestParams();
			parent.parent.params.add("content", content);
			// An update needs both ids to be non-empty; otherwise the text is saved as a new
			// evaluation addressed through touserid.
			if (parent.parent.isUpdate
					&& !"".equals(parent.parent.pid)
					&& parent.parent.pid.length() > 0
					&& !"".equals(parent.parent.leaderId)
					&& parent.parent.leaderId.length() > 0) {
				parent.parent.params.add("leaderid", parent.parent.leaderId);
				parent.parent.params.add("pid", parent.parent.pid);
				parent.parent.params.add("authId", parent.parent.authId);
				parent.parent.params.add("content", content);
				updateEvaluate();
			} else {
				parent.parent.params.add("touserid", parent.parent.toUserId);
				parent.parent.params.add("authId", parent.parent.authId);
				save();
			}
		}
	}
}
