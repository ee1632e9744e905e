/*
 * Runnable that uploads the given files through ColleagueApi, with a null second argument and the
 * type string 01, and reports the outcome to the activity's uploadCallback.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.ColleagueApi;

import java.io.File;

class ShareFileUploadTask implements Runnable {
    final ActivityJBCreateShare activity;
    /**
     * The array reference received by the constructor, stored as given.
     */
    private final File[] files;

    ShareFileUploadTask(ActivityJBCreateShare activity, File[] fils) {
        this.activity = activity;
        this.files = fils;
    }

    @Override
    public void run() {
        ColleagueApi.getInstance().uploadFiles(this.files, null, "01", this.activity.uploadCallback);
    }
}
