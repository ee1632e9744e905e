package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Tap on the page background: hides the soft keyboard. A tap within 500 ms of the last one is
 * ignored; activity.counter counts the handled taps.
 */
class ThrottledClickListener implements View.OnClickListener {
    final ActivityMainInfoDetailAll activity;
    /**
     * Starts at 0, so the first tap always passes the 500 ms check.
     */
    private long lastClick;

    ThrottledClickListener(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Example: taps at 1000 ms and 1400 ms; the second is dropped (400 < 500) and counter is
        // not raised.
        if (now - lastClick < 500) {
            return;
        }
        lastClick = now;
        activity.counter++;
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; the keyboard is then left as is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
