/*
 * Moves from the splash screen to the instruction screen. It starts ActivityInstruction and then
 * finishes the splash activity, so back does not return to it.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

class SplashInstructionTask implements Runnable {

    final ActivityOpenAndSplash activity;

    SplashInstructionTask(ActivityOpenAndSplash activityopenandsplash) {
        super();
        activity = activityopenandsplash;
    }

    public void run() {
        Intent intent = new Intent(activity, ActivityInstruction.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
