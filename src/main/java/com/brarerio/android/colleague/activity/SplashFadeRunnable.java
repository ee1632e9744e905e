/*
 * Fades the splash name and subtitle from transparent to opaque over 900 ms at a constant rate,
 * with one animation object attached to both views.
 */
package com.brarerio.android.colleague.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;

class SplashFadeRunnable implements Runnable {
    final ActivityOpenAndSplash owner;
    SplashFadeRunnable(ActivityOpenAndSplash owner) { this.owner = owner; }

    @Override
    public void run() {
        AlphaAnimation fadeAnim = new AlphaAnimation(0f, 1.0f);
        fadeAnim.setInterpolator(new LinearInterpolator());
        fadeAnim.setDuration(900L);
        // Fill-after keeps both views at full opacity once the animation ends.
        fadeAnim.setFillAfter(true);
        owner.nameView.setAnimation(fadeAnim);
        owner.subtitleView.setAnimation(fadeAnim);
    }
}
