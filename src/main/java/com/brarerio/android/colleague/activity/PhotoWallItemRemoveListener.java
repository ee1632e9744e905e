/*
 * Removes a locally picked row without a network call, dropping it from photoData and its path
 * from selectedPaths, then refreshes the grid.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class PhotoWallItemRemoveListener implements View.OnClickListener {

    private final int position;

    final PhotoWallAdapter adapter;

    PhotoWallItemRemoveListener(PhotoWallAdapter photowalladapter, int i)
    {
        super();
        adapter = photowalladapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        adapter.photoWallActivity.photoData.remove(position);
        // Path indices are offset by insertIndex: with insertIndex 3, removing row 5 removes path
        // 2.
        adapter.photoWallActivity.selectedPaths.remove(position
                - adapter.photoWallActivity.insertIndex);
        adapter.notifyDataSetChanged();
    }
}
