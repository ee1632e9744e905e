/*
 * Finishes ActivityResumeEdit whenever onResult is called, whatever the result value is.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class ResumeFinishCallback implements ResultCallback {
    final ActivityResumeEdit activity;

    ResumeFinishCallback(ActivityResumeEdit activityResumeEdit) {
        this.activity = activityResumeEdit;
    }

    @Override
    public void onResult(Object result) {
        this.activity.finish();
    }
}
