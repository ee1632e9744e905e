/*
 * Handles searchMyProblem responses for AskHelpListFragment. It stops the refresh animation,
 * replaces pageItems with the parsed data array, appends that page to helpList and redraws through
 * refreshAdapter. A response for page 1 first clears helpList and the adapter, so a pull-down
 * replaces the list. On failure, one fixed server message only limits the list to pull-down, and
 * any other error steps pageIndex back and shows the network error toast.
 */
package com.brarerio.android.colleague.fragment;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.AskHelpData;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HelpListCallback implements DataCallback {

    final AskHelpListFragment fragment;

    HelpListCallback(AskHelpListFragment askHelpListFragment) {
        fragment = askHelpListFragment;
    }

    @Override
    public void onSuccess(Object object) {
        fragment.listView.onRefreshComplete();
        DialogUtil.dismiss();

        if (fragment.pageIndex == 1) {
            fragment.helpList.clear();
            fragment.adapter = null;
        }
        try {
            JSONObject jsonObject = new JSONObject(object.toString());
            JSONArray array = jsonObject.getJSONArray("data");
            fragment.pageItems = JSON.parseArray(array.toString(), AskHelpData.class);
            fragment.helpList.addAll(fragment.pageItems);
            // Fewer than 10 items marks the last page and turns pull-up off; a full page of 10 or
            // more keeps both directions enabled.
            if (fragment.pageItems.size() < 10) {
                fragment.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                fragment.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
            }

            fragment.refreshAdapter();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Object object) {
        fragment.listView.onRefreshComplete();

        String message = object.toString();
        if ("输入页码超出范围".equals(message)) {
            fragment.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            // A failed request for page 3 leaves pageIndex at 2, and page 1 is never decremented.
            if (fragment.pageIndex > 1) {
                fragment.pageIndex--;
            }
            ToastUtil.showToast(fragment.getActivity(),
                    MyApplication.networkErrorMessage);
        }
        DialogUtil.dismiss();
    }
}
