/*
 * Handles the result of a request made for one item of CollectionListAdapter. On success it hides
 * the adapter's loading indicator and writes false for the current user and the requested id into
 * one of two AppPrefs stores. On failure it only shows a short error toast.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.Toast;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.count.DataCallback;

class ActionCallback implements DataCallback {
    /**
     * 信息类型
     */
    private final String type;
    /**
     * 请求的ID，不是数据返回的
     */
    private final String userId;
    final CollectionListAdapter owner;

    ActionCallback(CollectionListAdapter owner, String type, String userId) {
        this.owner = owner;
        this.type = type;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Object data) {
        owner.loadingIndicator.dismissLoading();
        // Type "02" selects setCollectState. Any other value, null included, selects
        // setOtherCollectState.
        if ("02".equals(type)) {
            AppPrefs.setCollectState(owner.getContext(), owner.currentUser.getUserid(), userId, false);
        } else {
            AppPrefs.setOtherCollectState(owner.getContext(), owner.currentUser.getUserid(), userId, false);
        }
    }

    @Override
    public void onFailure(Object data) {
        Toast.makeText(owner.getContext(), "数据解析错误", 1000).show();
    }

}
