/*
 * Opens the share-tips screen for one photo wall row. It passes the whole photoData list as a
 * serializable extra, with the row position and type 10, and waits for a result under request code
 * 100.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class PhotoWallShareClickListener implements View.OnClickListener {

    private final int position;

    final PhotoWallAdapter adapter;

    PhotoWallShareClickListener(PhotoWallAdapter photowalladapter, int i)
    {
        super();
        adapter = photowalladapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.photoWallActivity,
                ActivityShareSetTips.class);
        Bundle bundle = new Bundle();
        // The full list is sent rather than the single item, so the receiving screen picks the
        // item by position.
        bundle.putSerializable("data",
                adapter.photoWallActivity.photoData);
        bundle.putInt("position", position);
        bundle.putInt("type", 10);
        intent.putExtras(bundle);
        adapter.photoWallActivity
                .startActivityForResult(intent, 100);
    }
}
