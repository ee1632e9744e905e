/*
 * Click handler that finishes the VG activity, doing nothing when it is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class VgCloseListener implements View.OnClickListener {
    final ActivityVG activity;

    VgCloseListener(ActivityVG activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
