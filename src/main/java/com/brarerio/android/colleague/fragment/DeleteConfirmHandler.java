/*
 * Turns a delete request into a "确认删除？" confirmation dialog. Confirming hands the position to
 * DeleteConfirmClickListener, and cancelling does nothing.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.callback.ItemDeleteListener;
import com.brarerio.android.colleague.util.DialogUtil;

class DeleteConfirmHandler implements ItemDeleteListener {
    final ShareListFragment2 fragment;

    DeleteConfirmHandler(ShareListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void delete(Object data) {
        // data must be an Integer list position; any other type throws ClassCastException here.
        int position = (Integer) data;
        DialogUtil.showConfirmDialog(fragment.getActivity(), null, "确认删除？", true, true, "确定", "取消", new DeleteConfirmClickListener(this, position), null);
    }
}
