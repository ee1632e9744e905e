/*
 * Handles the result of submitting a comment from ShareListFragment2. Success confirms with a
 * toast, clears and unfocuses the input, hides the keyboard and then calls submitShare with the
 * same ShareModel. Failure closes the loading dialog and shows a toast. Both paths return first if
 * the activity is finishing.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.DialogUtil;

class CommentSubmitCallback2 implements DataCallback {
    final ShareListFragment2 fragment;
    /**
     * Kept so the share is submitted only after its comment has succeeded.
     */
    private final ShareModel shareModel;

    CommentSubmitCallback2(ShareListFragment2 fragment, ShareModel shareModel) {
        this.fragment = fragment;
        this.shareModel = shareModel;
    }

    @Override
    public void onSuccess(Object result) {
        // Checked first, so a finishing activity gets no dialog change, toast or view updates.
        if (fragment.getActivity().isFinishing())
            return;

        DialogUtil.dismissLoading();
        Toast.makeText(fragment.getActivity(), "提交评论完成", Toast.LENGTH_SHORT).show();

        fragment.commentInput.setText("");
        fragment.commentInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This uses the input's own window token, so it does not depend on which view holds focus
        // after clearFocus on the input.
        imm.hideSoftInputFromWindow(fragment.commentInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Runs after the input is reset, so the share submission starts with an empty, unfocused
        // input.
        fragment.submitShare(shareModel);
    }

    @Override
    public void onFailure(Object error) {
        if (fragment.getActivity().isFinishing())
            return;

        DialogUtil.dismissLoading();
        Toast.makeText(fragment.getActivity(), "提交评论失败", Toast.LENGTH_SHORT).show();
    }
}
