/*
 * Handles the server reply to an info change sent for review; both outcomes close the progress
 * dialog, and a failure shows the app's shared network-error message.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

class EditInfoSaveCallback implements DataCallback {
	final ActivityEditBaseInfo activity;

	EditInfoSaveCallback(ActivityEditBaseInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		DialogUtil.dismissProgressDialog();
		// A reply containing the duplicate-submission text keeps the screen open with a warning;
		// any other reply counts as accepted and closes it.
		if (data.toString().contains("请勿重复提交审核")) {
			ToastUtil.showToast(activity, "请勿重复提交审核!");
		} else {
			ToastUtil.showToast(activity, "已提交后台审核!");
			activity.finish();
		}
	}

	@Override
	public void onFailure(Object data) {
		DialogUtil.dismissProgressDialog();
		ToastUtil.showToast(activity, MyApplication.networkErrorMessage);
	}
}
