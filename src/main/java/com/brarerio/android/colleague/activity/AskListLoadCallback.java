/*
 * Turns a search-page response into updates of ActivitySearchAsk's shared lists and its
 * pull-to-refresh mode. onSuccess parses the page into the per-page buffers data2 and
 * replyCounts2, then moves them into the cumulative askList and replyCounts that updateListView
 * shows. pageNo is read here but set by SearchRefreshListener and the search screen. onFailure
 * treats one server message differently from all other errors.
 */
package com.brarerio.android.colleague.activity;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.AskHelpData;
import com.brarerio.android.colleague.model.ReplyCountData;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one page of search results with their reply counts: the first page of a search replaces
 * the earlier results, a later page is appended.
 */
class AskListLoadCallback implements DataCallback {
    final ActivitySearchAsk activity;

    AskListLoadCallback(ActivitySearchAsk activitySearchAsk) {
        this.activity = activitySearchAsk;
    }

    @Override
    public void onSuccess(Object result) {
        // The refresh indicator and progress dialog close before parsing, so they close even when
        // the JSON is malformed.
        this.activity.resultList.onRefreshComplete();
        DialogUtil.dismissProgress();
        try {
            JSONObject json = new JSONObject(result.toString());
            JSONArray json_data = json.getJSONArray("data");
            // data2 holds only this page; its size decides below whether another page exists.
            this.activity.data2 = JSON.parseArray(json_data.toString(), AskHelpData.class);
            JSONArray json_num = json.getJSONArray("num");
            // On page 1 the cumulative lists are emptied first, so a new search replaces earlier
            // rows. For pageNo 2 and up nothing is cleared and the page is appended.
            if (this.activity.pageNo == 1) {
                this.activity.askList.clear();
                this.activity.replyCounts.clear();
            }
            // replyCounts2 is cleared on every call so the addAll below adds only this page's
            // counts.
            this.activity.replyCounts2.clear();
            for (int i = 0; i < json_num.length(); i++) {
                // Each entry of "num" is itself an array, and only its first element is parsed as
                // a ReplyCountData.
                this.activity.replyCounts2.add(JSON.parseObject(json_num.getJSONArray(i).get(0) + "", ReplyCountData.class));
            }
            // Both lists are appended in server order. Index i of askList lines up with index i of
            // replyCounts as long as each page's "data" and "num" have equal length.
            this.activity.askList.addAll(this.activity.data2);
            this.activity.replyCounts.addAll(this.activity.replyCounts2);
            // a page with fewer than 10 items is the last one
            if (this.activity.data2.size() < 10) {
                // Example: a page of 7 items gives DISABLED and paging stops; a page of 10 gives
                // PULL_FROM_END, so a pull at the bottom asks for the next page.
                this.activity.resultList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
            } else {
                this.activity.resultList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
            }
        } catch (JSONException e) {
            // A JSONException skips the remaining steps. Lists already cleared stay cleared, and
            // updateListView still runs below.
            e.printStackTrace();
        }
        this.activity.updateListView();
    }

    @Override
    public void onFailure(Object result) {
        this.activity.resultList.onRefreshComplete();
        DialogUtil.dismissProgress();
        // Only a failure whose text equals this fixed message turns paging off without a toast.
        // Any other failure shows the network error toast and leaves the mode unchanged.
        if ("输入页码超出范围".equals(result.toString())) {
            this.activity.resultList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
        } else {
            ToastUtil.showToast(this.activity, MyApplication.networkErrorMessage);
        }
    }
}
