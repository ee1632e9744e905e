/*
 * Forwards photo taps to the fragment's TapCallback when one is set, passing only the view; the
 * tap coordinates are dropped.
 */
package com.brarerio.android.colleague.fragment;

import android.view.View;

class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
    final PhotoFragment fragment;

    PhotoTapListener(PhotoFragment photoFragment) {
        fragment = photoFragment;
    }

    @Override
    public void onPhotoTap(View v, float x, float y) {
        if (fragment.listener == null) return;
        fragment.listener.onTap(v);
    }
}
