/*
 * Image-loading listener that PhotoFragment attaches when the viewer type is 10. All four
 * callbacks are empty, so start, completion, failure and cancellation get no extra handling.
 */
package com.brarerio.android.colleague.fragment;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final PhotoFragment fragment;

    ImageLoadListener(PhotoFragment photoFragment) {
        fragment = photoFragment;
    }

    @Override
    public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {
    }

    @Override
    public void onLoadingStarted(String s, View v) {
    }

    @Override
    public void onLoadingComplete(String s, View v, Bitmap b) {
    }

    @Override
    public void onLoadingCancelled(String s, View v) {
    }
}
