/*
 * Click handler that shows the hint and flips the enabled flag, choosing text and panel visibility
 * from the value before the flip.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;

class VgToggleListener implements View.OnClickListener {
    final ActivityVG activity;

    VgToggleListener(ActivityVG activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isFinishing()) return;
        activity.hintText.setVisibility(View.VISIBLE);
        // E.g. with enabled true the panel shows with VG_hint2 and enabled becomes false; the next
        // click hides it with VG_hint4.
        if (activity.enabled) {
            activity.hintText.setText(R.string.VG_hint2);
            activity.panel.setVisibility(View.VISIBLE);
        } else {
            activity.hintText.setText(R.string.VG_hint4);
            activity.panel.setVisibility(View.GONE);
        }
        activity.enabled = !activity.enabled;
    }
}
