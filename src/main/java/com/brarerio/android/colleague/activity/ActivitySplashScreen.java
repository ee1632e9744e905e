/*
 * Shows the splash layout full screen, then after 4000 ms runs SplashRedirectTask through a
 * Handler created on the main thread.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.brarerio.android.colleague.R;

public class ActivitySplashScreen extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.layout_splash);
		//延迟4秒执行下一个
		new Handler().postDelayed(new SplashRedirectTask(this), 4000);
	}
}
