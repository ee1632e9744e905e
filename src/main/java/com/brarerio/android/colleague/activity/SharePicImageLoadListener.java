package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b_2;
import com.d.a.b.f.a_2;
import com.brarerio.android.colleague.util.DialogUtil;

/**
 * Image loader listener that shows a progress dialog while a picture loads and dismisses it on
 * every ending.
 */
class SharePicImageLoadListener implements a_2 {
    final ActivityShareFragmentPicInfo2 activity;

    SharePicImageLoadListener(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(String url, View view) {
        // Start of loading; each of the three other callbacks must dismiss this dialog or it stays
        // on screen.
        DialogUtil.showProgressDialog((Context) activity);
    }

    @Override
    public void a(String url, View view, Bitmap bitmap) {
        DialogUtil.dismissProgressDialog();
    }

    /**
     * Load failure ends the same way as success: only the spinner is removed, no message is shown.
     */
    @Override
    public void a(String url, View view, b_2 reason) {
        DialogUtil.dismissProgressDialog();
    }

    @Override
    public void b(String url, View view) {
        // Cancelled load, also closes the spinner.
        DialogUtil.dismissProgressDialog();
    }
}
