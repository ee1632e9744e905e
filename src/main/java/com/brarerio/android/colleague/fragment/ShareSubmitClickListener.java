/*
 * Acts on the comment dialog's send button according to its current label. 提交 submits the input
 * text with the stored ShareModel, and any other label dismisses the dialog.
 */
package com.brarerio.android.colleague.fragment;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;

class ShareSubmitClickListener implements View.OnClickListener {
    final ShareListFragment2 fragment;
    /**
     * Null until setShareModel is called; submitComment receives whatever is stored at click time.
     */
    private ShareModel shareModel;

    ShareSubmitClickListener(ShareListFragment2 fragment) {
        this.fragment = fragment;
        this.shareModel = null;
    }

    public void setShareModel(ShareModel shareModel) {
        this.shareModel = shareModel;
    }

    @Override
    public void onClick(View view) {
        // Concatenating with "" turns the button's CharSequence label into a String for the equals
        // test.
        String content = "" + fragment.sendButton.getText();
        if (content.equals("提交"))
            fragment.submitComment(this.shareModel, fragment.commentInput.getText().toString());
        else
            fragment.getCommentDialog().dismiss();
    }
}
