/*
 * A ResultCallback for ActivityResume whose onResult ignores the result and does nothing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class ResumeNoopCallback implements ResultCallback {
    final ActivityResume activity;

    ResumeNoopCallback(ActivityResume activityResume) {
        this.activity = activityResume;
    }

    @Override
    public void onResult(Object result) {
    }
}
