/*
 * A ResultCallback for ActivityResumeEdit whose onResult ignores the result and does nothing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class ResumeIgnoreCallback implements ResultCallback {
    final ActivityResumeEdit activity;

    ResumeIgnoreCallback(ActivityResumeEdit activityResumeEdit) {
        this.activity = activityResumeEdit;
    }

    @Override
    public void onResult(Object result) {
    }
}
