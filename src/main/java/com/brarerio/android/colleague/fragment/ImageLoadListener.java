package com.brarerio.android.colleague.fragment;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Image load callbacks for type 10 photos; every callback is empty, so load results are ignored.
 */
class ImageLoadListener implements com.d.a.b.f.a_2 {
    final PhotoFragment fragment;

    ImageLoadListener(PhotoFragment photoFragment) {
        fragment = photoFragment;
    }

    @Override
    public void a(String s, View view, com.d.a.b.a.b_2 reason) {
    }

    @Override
    public void a(String s, View v) {
    }

    @Override
    public void a(String s, View v, Bitmap b) {
    }

    @Override
    public void b(String s, View v) {
    }
}
