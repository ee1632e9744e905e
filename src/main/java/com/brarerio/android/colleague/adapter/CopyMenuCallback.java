/*
 * Confirm action behind CommentAdapter.delete. It builds a plain-text clip labeled "text" from the
 * comment body, stores it in adapter.clipData (replacing the previous clip), makes it the primary
 * clip, and confirms with a toast.
 */
package com.brarerio.android.colleague.adapter;

import android.content.ClipData;

import com.brarerio.android.colleague.model.WebCommentModel;
import com.brarerio.android.colleague.util.ToastUtil;
import com.brarerio.android.colleague.widget.MenuItemCallback;

class CopyMenuCallback implements MenuItemCallback {
    final CommentAdapter adapter;
    private final WebCommentModel comment;

    CopyMenuCallback(CommentAdapter adapter, WebCommentModel comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onConfirm() {
        //以评论内容创建纯文本剪贴数据
        adapter.clipData = ClipData.newPlainText("text", comment.getComment());
        //设置为剪切板主要剪切
        adapter.clipboardManager.setPrimaryClip(adapter.clipData);
        ToastUtil.showToast(adapter.getContext(), "已复制至粘贴板");
    }
}
