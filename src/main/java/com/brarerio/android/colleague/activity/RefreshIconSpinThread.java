package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Turns a refresh icon round once (in 20 steps over a second) while a notice is being confirmed.
 */
class RefreshIconSpinThread extends Thread {
	final Activity activity;
	final ImageView icon;

	RefreshIconSpinThread(Activity activity, ImageView icon) {
		this.activity = activity;
		this.icon = icon;
	}

	@Override
	public void run() {
		// 20 steps × 18° = 360° and 20 × 50 ms = 1 s. The loop stops early once the screen is
		// finishing.
		for (int step = 1; step <= 20 && !activity.isFinishing(); step++) {
			// Views may only be changed on the UI thread, so each angle is posted there.
			activity.runOnUiThread(new Rotate(icon, step * 18f));
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// An interrupt ends the spin where it stands.
				return;
			}
		}
	}

	/** Sets one angle of the turn, on the UI thread. */
	private static class Rotate implements Runnable {
		final ImageView icon;
		final float angle;

		Rotate(ImageView icon, float angle) {
			this.icon = icon;
			this.angle = angle;
		}

		@Override
		public void run() {
			// The last step, 360 % 360 = 0, leaves the icon upright again.
			icon.setRotation(angle % 360f);
		}
	}
}
