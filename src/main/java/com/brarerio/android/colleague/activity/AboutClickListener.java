/*
 * Click handler for the settings screen that opens the about screen by starting ActivityAbout with
 * an explicit intent built from the held activity.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final ActivitySetting activity;

    AboutClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(this.activity, ActivityAbout.class);
        this.activity.startActivity(intent);
    }
}
