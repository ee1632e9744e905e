/*
 * Settings click handler whose onClick does nothing; the held activity is never read.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final ActivitySetting activity;

    EmptyClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
