/*
 * A task whose run does nothing. It only keeps a reference to the application.
 */
package com.brarerio.android.colleague;

class EmptyRunnable implements Runnable {
	final MyApplication app;

	EmptyRunnable(MyApplication myApplication) {
		app = myApplication;
	}

	@Override
	public void run() {
	}
}
