/*
 * When run, sets canSchedule back to true on the application, so scheduleRestart can proceed
 * again.
 */
package com.brarerio.android.colleague;

class ReenableRunnable implements Runnable {
	
	final MyApplication app;

	ReenableRunnable(MyApplication application)
	{
		app = application;
	}
	
	@Override
	public void run() {
		app.canSchedule = true;
	}

}
