/*
 * Sends the server delete for one photo wall row, calling the adapter's deletePhoto with the row
 * data and position captured when the row was bound.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.model.Data;

class PhotoWallItemActionListener implements View.OnClickListener {

    private final Data data;

    private final int position;

    final PhotoWallAdapter adapter;

    PhotoWallItemActionListener(PhotoWallAdapter photowalladapter, Data photoData2, int i)
    {
        super();
        adapter = photowalladapter;
        data = photoData2;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        adapter.deletePhoto(data, position);
    }
}
