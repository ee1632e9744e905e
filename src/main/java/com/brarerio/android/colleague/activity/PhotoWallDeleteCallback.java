/*
 * Completes a server photo delete started by PhotoWallAdapter.deletePhoto. Both outcomes dismiss
 * the loader. Success toasts, removes the row and refreshes the grid; failure toasts the failure
 * payload as text.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class PhotoWallDeleteCallback implements DataCallback {

    private final int position;

    final PhotoWallAdapter adapter;

    PhotoWallDeleteCallback(PhotoWallAdapter photowalladapter, int i)
    {
        super();
        adapter = photowalladapter;
        position = i;
    }

    @Override
    public void onSuccess(Object object)
    {
        DialogUtil.dismissLoading();
        Toast.makeText(adapter.photoWallActivity, "删除成功", Toast.LENGTH_SHORT)
                .show();
        // Removal comes before notifyDataSetChanged so the grid redraws from the shorter list. The
        // index is the one captured when the row was bound.
        adapter.photoWallActivity.photoData.remove(position);
        adapter.photoWallActivity.photoAdapter
                .notifyDataSetChanged();
        
    }

    @Override
    public void onFailure(Object object)
    {
        DialogUtil.dismissLoading();
        Toast.makeText(adapter.photoWallActivity, object.toString(), Toast.LENGTH_SHORT)
                .show();
        
    }
}
