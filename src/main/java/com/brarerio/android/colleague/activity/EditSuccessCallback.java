/*
 * Handles the reply to a direct info change: success closes the progress dialog, tells the user
 * the change takes effect after logging in again and closes the screen, while failure shows the
 * shared network-error message and keeps the screen open.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

class EditSuccessCallback implements DataCallback {
	final ActivityEditBaseInfo activity;

	EditSuccessCallback(ActivityEditBaseInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		DialogUtil.dismissProgressDialog();
		ToastUtil.showToast(activity, "修改成功,重新登录生效!");
		activity.finish();
	}

	@Override
	public void onFailure(Object data) {
		DialogUtil.dismissProgressDialog();
		ToastUtil.showToast(activity, MyApplication.networkErrorMessage);
	}
}
