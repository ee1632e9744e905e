/*
 * Handles a paged help-list response for AskHelpFragment. It stops the pull-to-refresh animation,
 * parses the data array into askHelpHistory and the num array into replyHistory, appends both to
 * the fragment's running lists and calls refreshList. A response for page 1 first clears the
 * running lists and the adapter, so a pull-down replaces the list instead of adding to it. On
 * failure, one fixed server message only limits the list to pull-down, and any other error steps
 * pageNo back and shows a network error toast.
 */
package com.brarerio.android.colleague.fragment;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.AskHelpData;
import com.brarerio.android.colleague.model.ReplyCountData;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.Logger;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AskHelpRefreshCallback implements DataCallback {

    final AskHelpFragment fragment;

    AskHelpRefreshCallback(AskHelpFragment askHelpFragment) {
        fragment = askHelpFragment;
    }

    @Override
    public void onSuccess(Object object) {

        fragment.listView.onRefreshComplete();
        DialogUtil.dismiss();

        if (fragment.pageNo == 1) {
            fragment.adapter = null;
            fragment.askHelpList.clear();
            fragment.replyCounts.clear();
        }

        try {
            JSONObject jsonObject = new JSONObject(object.toString());
            JSONArray jsonObjData = jsonObject.getJSONArray("data");
            fragment.askHelpHistory = JSON.parseArray(jsonObjData.toString(), AskHelpData.class);

            JSONArray jsonObjNum = jsonObject.getJSONArray("num");
            fragment.replyHistory.clear();

            for (int i = 0; i < jsonObjNum.length(); i++) {
                // Each entry of num is an array whose first element holds one reply-count object,
                // so [[{...}],[{...}]] yields two ReplyCountData entries.
                JSONArray jsonArray = jsonObjNum.getJSONArray(i);
                ReplyCountData replyCountData = JSON.parseObject("" + jsonArray.get(0),
                        ReplyCountData.class);
                fragment.replyHistory.add(replyCountData);
            }

            fragment.askHelpList.addAll(fragment.askHelpHistory);
            fragment.replyCounts.addAll(fragment.replyHistory);

            // A page with fewer than 10 items is treated as the last one, so only pull-down stays
            // enabled; 10 or more items also enables pull-up.
            if (fragment.askHelpHistory.size() < 10) {
                fragment.listView.setMode(
                        com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                fragment.listView.setMode(
                        com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
            }
            fragment.refreshList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The refresh time is saved even if parsing failed, and a failure here is only logged.
        try {
            AppPrefs.saveRefreshTime(fragment.getActivity(),
                    DialogUtil.currentTime());
        } catch (Exception e) {
            Logger.logError("11123", "绿点刷新失败");
        }
    }

    @Override
    public void onFailure(Object object) {

        fragment.listView.onRefreshComplete();

        String message = object.toString();
        if ("输入页码超出范围".equals(message)) {
            fragment.listView.setMode(
                    com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            // Steps pageNo back by one without going below 1; a failed request for page 3 leaves
            // pageNo at 2.
            if (fragment.pageNo > 1) {
                fragment.pageNo--;
            }
            ToastUtil.showToast(fragment.getActivity(),
                    MyApplication.networkErrorMessage);
        }

        DialogUtil.dismiss();

    }
}
