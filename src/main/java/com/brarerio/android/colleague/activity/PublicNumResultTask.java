/*
 * Applies one page of the school public account list on the UI thread. The pull indicator always
 * stops first. A JSONObject's "data" rows are appended to items, and pageNo advances. Any other
 * answer shows its text or records the last page.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.SchoolPublicNumBean;
import com.brarerio.android.colleague.model.User;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of school public accounts, on the UI thread: adds them (checked when the user follows
 * them); an empty page marks the end of the list.
 */
class PublicNumResultTask implements Runnable {
	final ActivitySchoolPublicNum activity;
	final Object result;

	PublicNumResultTask(ActivitySchoolPublicNum activity, Object result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		activity.listView.onRefreshComplete();
		if (!(result instanceof JSONObject)) {
			if (result != null && !"输入页码超出范围".equals(result)) {
				Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show();
			} else {
				// A null answer or the out-of-range page text ends paging; for example, pageNo 4
				// gives maxPage 3, the last page that loaded.
				activity.maxPage = activity.pageNo - 1;
			}
			return;
		}
		JSONArray data = ((JSONObject) result).optJSONArray("data");
		User user = UserManager.getInstance().getUser();
		if (data == null || data.length() == 0) {
			activity.maxPage = activity.pageNo - 1;
		} else {
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.optJSONObject(i);
				if (item != null) {
					SchoolPublicNumBean bean = JSON.parseObject(item.toString(),
							SchoolPublicNumBean.class);
					activity.items.add(bean);
					// Keeps checkedStates the same length as items; a row is checked when the
					// current user's selfcommunity contains its uid.
					activity.checkedStates.add(user != null && user.selfcommunity != null
							&& user.selfcommunity.contains(bean.uid));
				}
			}
			activity.pageNo++;
		}
		activity.firstLoad = false;
		activity.adapter.notifyDataSetChanged();
	}
}
