/*
 * Callback for deleting one work-list item: on success it removes the item at the stored position
 * from WorkListAdapter's items and refreshes the list, and on either outcome it shows a toast
 * unless the activity has finished.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class ShareDeleteResultListener implements DataCallback {
    /**
     * Index captured when the delete request was made; onSuccess removes exactly this index.
     */
    private final int position;
    final WorkListAdapter owner;

    ShareDeleteResultListener(WorkListAdapter workListAdapter, int position) {
        this.owner = workListAdapter;
        this.position = position;
    }



    @Override
    public void onSuccess(Object data) {
        if (!DialogUtil.isActivityFinished(owner.activity)) {
            owner.items.remove(position);
            owner.notifyDataSetChanged();
            Toast.makeText(owner.activity,"删除成功",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Object data) {
        if (!DialogUtil.isActivityFinished(owner.activity))
            Toast.makeText(owner.activity,"删除失败",Toast.LENGTH_SHORT).show();
    }
}
