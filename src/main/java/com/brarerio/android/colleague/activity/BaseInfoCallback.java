/*
 * Handles the base-info request for ActivityBaseInfo, closing the loading dialog first on either
 * outcome. On failure it shows the network error toast. On success it parses the response's "data"
 * field into BaseInfoData and displays it.
 */
package com.brarerio.android.colleague.activity;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.BaseInfoData;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONObject;

class BaseInfoCallback implements DataCallback {
	final ActivityBaseInfo activity;

	BaseInfoCallback(ActivityBaseInfo activityBaseInfo) {
		this.activity = activityBaseInfo;
	}

	@Override
	public void onFailure(Object object) {
		DialogUtil.dismissLoading();
		ToastUtil.showToast(this.activity, MyApplication.networkErrorMessage);
	}

	@Override
	public void onSuccess(Object object) {
		DialogUtil.dismissLoading();
		try {
			JSONObject json = new JSONObject(object.toString());
			String dataString = json.getString("data");
			// The result is stored even when null, but only a non-null object is shown. A parse
			// exception is printed and leaves the field unchanged.
			this.activity.baseInfo = JSON.parseObject(dataString, BaseInfoData.class);
			if (this.activity.baseInfo != null)
				this.activity.showBaseInfo(this.activity.baseInfo);

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
