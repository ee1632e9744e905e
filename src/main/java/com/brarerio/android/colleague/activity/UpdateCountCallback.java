/*
 * Both paths return early once the activity is finishing. Success sends an update notice for the
 * activity's userId, reads the fields below from the answer, then calls loadRepostList. Failure
 * closes the loading dialog and shows a toast.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONObject;

/**
 * Answer of addComment: keeps the new comment's id and the users to notify, then updates the
 * comment count on the server.
 */
class UpdateCountCallback implements DataCallback {
    final ActivityMainInfoDetailAll activity;

    UpdateCountCallback(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        if (activity.isFinishing()) return;

        DialogUtil.sendUpdateNotice(activity.userId, "updateCnt");
        JSONObject json = (JSONObject) object;
        // If a key is missing, optInt gives 0 and optString an empty string, so lid and userIdList
        // are always overwritten.
        activity.lid = json.optInt("data");
        activity.userIdList = json.optString("userids");
        activity.loadRepostList();
    }

    @Override
    public void onFailure(Object object) {
        if (activity.isFinishing()) return;

        DialogUtil.dismissLoading();
        ToastUtil.show(activity, "提交评论失败");
    }
}
