/*
 * Click handler that finishes the web view activity it was given.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class WebviewCloseListener implements View.OnClickListener {

    final ActivityWebview activity;

    WebviewCloseListener(ActivityWebview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
