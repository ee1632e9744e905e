/*
 * Click handler whose body only checks whether the VG activity is finishing, so a click has no
 * effect either way.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class VgNoopListener implements View.OnClickListener {
    final ActivityVG activity;

    VgNoopListener(ActivityVG activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isFinishing()) return;
        /* do nothing */
    }
}
