/*
 * Settings click handler with an empty onClick, so clicks on its view have no effect.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final ActivitySetting activity;

    NoopClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
