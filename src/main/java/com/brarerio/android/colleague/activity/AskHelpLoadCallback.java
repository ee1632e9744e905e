/*
 * Handles the reply to a help-list load for ActivityAskHelpDetail. Either outcome first ends the
 * pull-to-refresh and dismisses the progress dialog. On success the reply text is parsed as JSON,
 * and each element of its "data" array is mapped to AskHelpData with fastjson. Only entries whose
 * type equals "02" go into a fresh list, and then the adapter is refreshed.
 */
package com.brarerio.android.colleague.activity;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.AskHelpData;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.Logger;
import com.brarerio.android.colleague.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AskHelpLoadCallback implements DataCallback {
	final ActivityAskHelpDetail activity;

	AskHelpLoadCallback(ActivityAskHelpDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object rst) {
		Logger.logError("11123", rst.toString());
		activity.refreshList.onRefreshComplete();
		DialogUtil.dismissProgressDialog();
		// The list is replaced before parsing, so a reply that fails to parse leaves it empty and
		// updateAdapter is never reached.
		activity.dataList = new ArrayList<AskHelpData>();
		// 获取返回数据

		JSONObject obj;
		try {
			obj = new JSONObject(rst.toString());
			JSONArray array = obj.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				AskHelpData data = JSON.parseObject("" + array.get(i),
						AskHelpData.class);

				if (data.getType().equals("02")) {
					activity.dataList.add(data);
				}
			}
			activity.updateAdapter();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Object rst) {
		activity.refreshList.onRefreshComplete();
		DialogUtil.dismissProgressDialog();
		ToastUtil.showToast(activity,
				MyApplication.networkErrorMessage);
	}
}
