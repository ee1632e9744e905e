/*
 * Ends the second tab icon's looping animation once its repeat count reaches 7, unless
 * keepSecondAnimation is set, marking it stopped and zeroing the count; it mirrors the first-tab
 * listener.
 */
package com.brarerio.android.colleague.activity;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class MainSecondAnimationListener implements AnimationListener {
	final ActivityMain activity;

	MainSecondAnimationListener(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// Counted even while the keep flag is set, so after the flag is cleared the icon stops at
		// the next repeat.
		activity.secondRepeatCount++;
		if (!activity.keepSecondAnimation) {
			if (activity.secondRepeatCount >= 7) {
				activity.naviBar.secondTabIcon
						.clearAnimation();
				activity.secondAnimationStopped = true;
				activity.secondRepeatCount = 0;
			}
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
