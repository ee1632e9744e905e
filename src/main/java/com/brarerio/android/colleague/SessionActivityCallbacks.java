/*
 * Drops each destroyed activity from the application's list through removeActivity; the other
 * lifecycle events do nothing.
 */
package com.brarerio.android.colleague;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the application's activity list free of destroyed screens, so that exitApp only
 * finishes live ones.
 */
class SessionActivityCallbacks implements Application.ActivityLifecycleCallbacks {
	/**
	 * The application whose activity list is kept, fixed by the constructor.
	 */
	final MyApplication app;

	SessionActivityCallbacks(MyApplication application) {
		app = application;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Removal happens only on destroy, so a screen that is finishing stays listed until it is
		// actually destroyed.
		app.removeActivity(activity);
	}
}
