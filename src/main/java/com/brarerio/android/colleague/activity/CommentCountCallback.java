/*
 * First step of posting a comment. On success it sends an updateCnt notice for the user, stores
 * the integer data field of the JSON response in listId, then calls submitReport. A JSON error or
 * a failed request hides the loading indicator and shows a comment-failed toast, and both paths
 * return early once the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CommentCountCallback implements DataCallback {
    final ActivityShareFragmentPicInfo2 activity;
    private final ColleagueUser user;

    CommentCountCallback(ActivityShareFragmentPicInfo2 activity, ColleagueUser user) {
        this.activity = activity;
        this.user = user;
    }

    /**
     * 成功后的回调
     */
    @Override
    public void onSuccess(Object object) {
        if (activity.isFinishing()) return;

        JSONObject json;
        try {
            // The notice goes out before parsing, so it is sent even when the response then fails
            // to parse.
            DialogUtil.sendUpdateNotice(user.getUserid(), "updateCnt");
            json = new JSONObject(object.toString());
            this.activity.listId = json.getInt("data");

            this.activity.submitReport();

        } catch (JSONException je) {
            je.printStackTrace();
            DialogUtil.dismissLoading();
            ToastUtil.show(activity, "提交评论失败");
        }
    }

    /**
     * 失败后的回调
     */
    @Override
    public void onFailure(Object object) {
        if (activity.isFinishing()) return;

        DialogUtil.dismissLoading();
        ToastUtil.show(activity, "提交评论失败");
    }
}
