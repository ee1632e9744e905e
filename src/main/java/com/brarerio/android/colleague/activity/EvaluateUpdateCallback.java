/*
 * Handles the reply to updating an existing evaluation: both outcomes close the progress dialog;
 * success toasts and finishes the ActivityEvaluate reached through parent.parent.parent, and
 * failure toasts and keeps the screen open.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class EvaluateUpdateCallback implements DataCallback {
	final EvaluateSubmitCallback parent;

	EvaluateUpdateCallback(EvaluateSubmitCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(Object data) {
		DialogUtil.dismissProgressDialog();
		Toast.makeText(parent.parent.parent, "修改成功", Toast.LENGTH_SHORT)
				.show();
		parent.parent.parent.finish();
	}

	@Override
	public void onFailure(Object data) {
		DialogUtil.dismissProgressDialog();
		Toast.makeText(parent.parent.parent, "修改失败", Toast.LENGTH_SHORT)
				.show();
	}
}
