/*
 * Common base for the app's activities. While an activity is alive it is registered with the
 * application. Page pause and resume are reported to the Umeng analytics agent, and a slide
 * transition is applied on finish when preferences enable it. It also offers helpers that tint the
 * status bar on API 19 and later.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.Logger;
import com.brarerio.android.colleague.util.SystemBarTint;

public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Bound to the looper of the thread that constructs the activity, which for activities is the
	 * main thread.
	 */
	public Handler handler = new Handler();
	protected long lastTime;

	/**
	 * Does nothing below API 19. Otherwise it makes the status bar translucent and draws the given
	 * color resource behind it.
	 */
	public void setStatusBarColor(int color) {
		if (Build.VERSION.SDK_INT < 19)
			return;
		setTranslucentStatus(true);
		SystemBarTint tint = new SystemBarTint(this);
		tint.setTintVisible(true);
		tint.setTintResource(color);
	}

	@TargetApi(19)
	public void setTranslucentStatus(boolean status) {
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		int bit = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

		if (status) {
			params.flags = (params.flags | bit);
		} else {
			// XOR with all ones is the bitwise complement, so this clears only the
			// translucent-status flag and keeps the others.
			params.flags = (params.flags & (bit ^ 0xFFFFFFFF));
		}

		window.setAttributes(params);
	}

	public void onBaseCreated() {
	}

	public void setDefaultStatusBar() {
		if (Build.VERSION.SDK_INT < 19)
			return;
		setTranslucentStatus(true);
		SystemBarTint tint = new SystemBarTint(this);
		tint.setTintVisible(true);
		tint.setTintResource(R.color.status_bar_color);
	}

	public void finish() {
		super.finish();
		if (AppPrefs.transitionEnabled)
			overridePendingTransition(R.anim.push_right_in, R.anim.hold);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with removeActivity in onDestroy.
		MyApplication.getInstance().addActivity(this);
		// onBaseCreated runs only when the start activity has not launched, this is not
		// ActivityStart, and this is ActivityJBCreateShare with a current user. Otherwise the
		// class name is just logged.
		if ((ActivityStart.launched)
				|| (this instanceof ActivityStart)) {
			Logger.logError("11123", getLocalClassName());
		} else if ((this instanceof ActivityJBCreateShare)
				&& (AppPrefs.getCurrentUser() != null)) {
			onBaseCreated();
		}
	}

	protected void onDestroy() {
		MyApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	protected void onPause() {
		super.onPause();
		if (!(this instanceof ActivityMain))
			MobclickAgent.onPageEnd(getClass().getName());
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}
}
