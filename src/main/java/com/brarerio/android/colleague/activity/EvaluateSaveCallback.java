/*
 * Handles the reply to creating a new evaluation: both outcomes close the progress dialog, success
 * toasts and closes the screen, and failure toasts and leaves it open.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class EvaluateSaveCallback implements DataCallback {
	final EvaluateSubmitCallback parent;

	EvaluateSaveCallback(EvaluateSubmitCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(Object data) {
		DialogUtil.dismissProgressDialog();
		// parent.parent.parent climbs from the submit callback through its click listener to the
		// owning ActivityEvaluate.
		Toast.makeText(parent.parent.parent, "保存成功", Toast.LENGTH_SHORT).show();
		parent.parent.parent.finish();
	}

	@Override
	public void onFailure(Object data) {
		DialogUtil.dismissProgressDialog();
		Toast.makeText(parent.parent.parent, "保存失败", Toast.LENGTH_SHORT).show();
	}
}
