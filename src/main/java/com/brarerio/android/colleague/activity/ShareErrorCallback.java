package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Cancel of the export dialog: nothing is sent.
 */
class ShareErrorCallback implements ResultCallback {
    final ActivityResume activity;

    ShareErrorCallback(ActivityResume activityResume) {
        this.activity = activityResume;
    }

    /**
     * Cancel sends nothing, so there is nothing to do.
     */
    @Override
    public void onResult(Object result) {
    }
}
