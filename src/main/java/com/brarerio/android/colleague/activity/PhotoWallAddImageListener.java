/*
 * Opens the image picker from a photo wall row, passing the paths already selected, with request
 * code 100 on the photo wall activity.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class PhotoWallAddImageListener implements View.OnClickListener {

    private final int position;

    final PhotoWallAdapter adapter;

    PhotoWallAddImageListener(PhotoWallAdapter photowalladapter, int i)
    {
        super();
        adapter = photowalladapter;
        position = i;
    }

    @Override
    public void onClick(View paramAnonymousView)
    {
        // Nothing happens when the activity is finishing or when the row at the captured position
        // already holds a user-selected picture, so only placeholder rows start selection.
        if ((!adapter.photoWallActivity.isFinishing())
                && (!adapter.photoWallActivity.photoData.get(position).isUserSelectedPic))
        {
            Intent localIntent = new Intent(
                    adapter.photoWallActivity,
                    ActivitySelectImageTotal.class);
            localIntent.putExtra("selected",
                    adapter.photoWallActivity.selectedPaths);
            adapter.photoWallActivity.startActivityForResult(localIntent,
                    100);
        }
        
    }
}
