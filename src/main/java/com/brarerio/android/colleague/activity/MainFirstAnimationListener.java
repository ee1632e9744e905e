/*
 * Ends the first tab icon's looping animation once its repeat count reaches 7, unless
 * keepFirstAnimation is set, and then marks it stopped and zeroes the count.
 */
package com.brarerio.android.colleague.activity;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class MainFirstAnimationListener implements AnimationListener {
	final ActivityMain activity;

	MainFirstAnimationListener(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// The count keeps rising while the keep flag is set, so clearing the flag later stops the
		// icon at the very next repeat.
		activity.firstRepeatCount++;
		if (!activity.keepFirstAnimation) {
			if (activity.firstRepeatCount >= 7) {
				activity.naviBar.firstTabIcon
						.clearAnimation();
				activity.firstAnimationStopped = true;
				activity.firstRepeatCount = 0;
			}
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
