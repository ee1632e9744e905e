/*
 * Runnable that returns the activity's type in a result intent with result code 600, then finishes
 * the activity so the caller receives that result.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

class ShareResultFinisher implements Runnable {
    final ActivityJBCreateShare activity;

    ShareResultFinisher(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.putExtra("type", this.activity.type);
        this.activity.setResult(600, intent);
        this.activity.finish();
    }
}
