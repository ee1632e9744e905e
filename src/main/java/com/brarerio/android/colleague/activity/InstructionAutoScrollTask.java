/*
 * Advances the instruction pager automatically. doInBackground loops until the task is cancelled,
 * and whenever the activity's autoScroll flag is false it sleeps 1800 ms and then publishes
 * progress. onProgressUpdate, which runs on the UI thread, moves the pager to currentPage and then
 * increments it. InstructionPageChangeListener sets autoScroll while the user drags, which pauses
 * the advances.
 */
package com.brarerio.android.colleague.activity;

import android.os.AsyncTask;

import com.brarerio.android.colleague.widget.MyJazzyViewPager;

class InstructionAutoScrollTask extends AsyncTask<Void, Void, Void> {

    final ActivityInstruction activity;

    InstructionAutoScrollTask(ActivityInstruction activityInstruction) {
        this.activity = activityInstruction;
    }

    protected Void autoScroll(Void... arg) {
        // The loop ends only on cancellation, so the owner must cancel the task for the background
        // thread to stop.
        while (!isCancelled()) {
            if (!activity.autoScroll) {
                try {
                    Thread.sleep(1800);
                    if (null != activity
                            && !activity.isFinishing()) {
                        publishProgress();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    protected void advancePage(Void... values) {
        super.onProgressUpdate(values);
        MyJazzyViewPager pager = activity.viewPager;
        // This is a post-increment: with currentPage 3 the pager goes to page 3, and currentPage
        // then becomes 4 unless the page-change listener overwrites it with the selected index.
        pager.setCurrentItem((activity.currentPage++), true);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return autoScroll(voids);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        advancePage(values);
    }
}
