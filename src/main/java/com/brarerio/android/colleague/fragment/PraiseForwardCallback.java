/*
 * Handles the result of a praise, unpraise or forward request from ShareListFragment2. Success
 * shows a toast chosen by type: 1 for praise, 2 for cancelled praise, 3 for forward. Types 1 and 3
 * also broadcast an updateCnt notice for commentId. The list row found by targetId is then
 * updated. Failure shows the error text, and both paths stop if the activity has finished.
 */
package com.brarerio.android.colleague.fragment;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

class PraiseForwardCallback implements DataCallback {
    final ShareListFragment2 fragment;
    private final int type;
    private final String commentId;
    private final String targetId;

    PraiseForwardCallback(ShareListFragment2 fragment, int type, String commentId, String targetId) {
        this.fragment = fragment;
        this.type = type;
        this.commentId = commentId;
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(Object result) {
        if (DialogUtil.isActivityFinished(fragment.getActivity()))
            return;

        // A type outside 1 to 3 shows no toast but still reaches the row update below.
        if (type == 1) {
            ToastUtil.showToast(fragment.getActivity(), "点赞成功");
            DialogUtil.notifyUpdate(commentId, "updateCnt");
        } else if (type == 2) {
            ToastUtil.showToast(fragment.getActivity(), "取消点赞");
        } else if (type == 3) {
            ToastUtil.showToast(fragment.getActivity(), "转发成功");
            DialogUtil.notifyUpdate(commentId, "updateCnt");
        }

        // The row is looked up by id when the reply arrives, so a row that has moved since the
        // request is still found.
        int position = fragment.findPositionById(targetId);
        fragment.updateShareItem(position, type, 0, 0, false, 2);
    }

    @Override
    public void onFailure(Object error) {
        if (DialogUtil.isActivityFinished(fragment.getActivity()))
            return;

        Toast.makeText(fragment.getActivity(), error.toString(), Toast.LENGTH_LONG).show();
    }
}
