package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.model.SchoolNoticeBean;
import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of a page of school notices: a refresh replaces the list, a further page is added to it.
 * A page past the end ("输入页码超出范围") just ends the pull.
 */
class SchoolNoticeListCallback implements ResultCallback {
	final ActivitySchoolNotice activity;
	final boolean refresh;

	SchoolNoticeListCallback(ActivitySchoolNotice activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onResult(Object result) {
		if (activity.isFinishing()) {
			return;
		}
		// The pull ends on every answer, including failures, so the list is never left in its
		// loading state.
		activity.listView.onRefreshComplete();
		if (!(result instanceof JSONObject)) {
			// The out-of-range message marks the end of the pages and is not shown.
			if (result != null && !"输入页码超出范围".equals(result)) {
				Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show();
			}
			return;
		}
		// A refresh restarts at page 1 before the increment below, so afterwards pageNo is 2.
		if (refresh) {
			activity.notices.clear();
			activity.pageNo = 1;
		}
		JSONArray data = ((JSONObject) result).optJSONArray("data");
		if (data != null) {
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.optJSONObject(i);
				if (item != null) {
					activity.notices.add(JSON.parseObject(item.toString(), SchoolNoticeBean.class));
				}
			}
			// pageNo advances whenever the answer has a data array, even an empty one.
			activity.pageNo++;
		}
		activity.adapter.notifyDataSetChanged();
	}
}
