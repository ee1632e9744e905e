/*
 * Background thread that waits one second, then posts CommentRefreshRunnable to the UI thread to
 * redraw the list and end the refresh animation.
 */
package com.brarerio.android.colleague.activity;

class CommentRefreshThread extends Thread {
	final ActivityComment activity;

	CommentRefreshThread(ActivityComment activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		if (!activity.isFinishing()) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.runOnUiThread(new CommentRefreshRunnable(this));
		}
	}
}
