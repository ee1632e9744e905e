/*
 * Runnable that starts the instruction screen and finishes the splash, unless the splash is null
 * or already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

import java.lang.ref.WeakReference;

class SplashRedirectTask implements Runnable {
    final ActivitySplashScreen activity;

    SplashRedirectTask(ActivitySplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipping a finishing splash keeps a late run from opening the instruction screen after
        // the user has left.
        if (activity == null || activity.isFinishing()) return;

        WeakReference<ActivitySplashScreen> ref = new WeakReference<ActivitySplashScreen>(activity);
        Intent intent = new Intent(ref.get(), ActivityInstruction.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
