/*
 * Click handler for the VG activity whose only statement returns early when finishing; clicks
 * change nothing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class VgNoopListener2 implements View.OnClickListener {
    final ActivityVG activity;

    VgNoopListener2(ActivityVG activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isFinishing()) return;
        /* do nothing */
    }
}
