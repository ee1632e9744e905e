/*
 * Calls ActivityResume.loadUser each time onResult is called, ignoring the result value.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class ResumeRefreshCallback implements ResultCallback {
    final ActivityResume activity;

    ResumeRefreshCallback(ActivityResume activityResume) {
        this.activity = activityResume;
    }

    @Override
    public void onResult(Object result) {
        this.activity.loadUser();
    }
}
