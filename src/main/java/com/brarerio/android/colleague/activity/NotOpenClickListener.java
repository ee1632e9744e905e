/*
 * Opens ActivityNoOpen from the settings screen on click, using an explicit intent with the
 * settings activity as context.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class NotOpenClickListener implements View.OnClickListener {
    final ActivitySetting activity;

    NotOpenClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ActivityNoOpen.class);
        this.activity.startActivity(intent);
    }
}
