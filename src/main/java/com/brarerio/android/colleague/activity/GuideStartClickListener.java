/*
 * Ends the guide. It first records in AppPrefs that the guide has been shown, then opens
 * ActivityMain with "can_return" set to false. Finally it finishes ActivityGuide, so Back does not
 * lead to it again.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.colleague.AppPrefs;

class GuideStartClickListener implements View.OnClickListener {

    final ActivityGuide activity;

    GuideStartClickListener(ActivityGuide activityGuide) {
        this.activity = activityGuide;
    }

    @Override
    public void onClick(View v) {
        AppPrefs.setGuideShown(activity, true);
        final Intent intent = new Intent(activity,
                ActivityMain.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("can_return", false);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }
}
