/*
 * Handles the server reply to deleting the share at a list position. Success removes that entry
 * from the data source, then refreshes the adapter and the empty view. Failure shows the error
 * text. The loading dialog is closed before the finished check, so it closes even when the
 * activity is gone.
 */
package com.brarerio.android.colleague.fragment;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class DeleteCallback implements DataCallback {
    final ShareListFragment2 fragment;
    private final int position;

    DeleteCallback(ShareListFragment2 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(Object result) {
        DialogUtil.dismissLoading();
        if (DialogUtil.isActivityFinished(fragment.getActivity()))
            return;

        Toast.makeText(fragment.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
        // Uses the position captured when the delete was requested, so the list must still have an
        // entry at that index.
        fragment.getDataSource().items.remove(position);
        fragment.shareAdapter.notifyDataSetChanged();
        fragment.updateEmptyView();
    }

    @Override
    public void onFailure(Object error) {
        DialogUtil.dismissLoading();
        if (DialogUtil.isActivityFinished(fragment.getActivity()))
            return;

        Toast.makeText(fragment.getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
    }
}
