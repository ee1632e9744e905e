/*
 * A long press on the photo opens the image options dialog for the fragment's mUrl. Returning true
 * consumes the event, so no ordinary click follows.
 */
package com.brarerio.android.colleague.fragment;

import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

class PhotoLongClickListener implements View.OnLongClickListener {
    final PhotoFragment fragment;

    PhotoLongClickListener(PhotoFragment photoFragment) {
        fragment = photoFragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogUtil.showImageOptions(fragment.getActivity(), fragment.photoView, fragment.data.mUrl);
        return true;
    }
}
