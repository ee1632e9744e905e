/*
 * Base for activities that receive push messages. Each instance registers itself with the shared
 * PushListenerRegistry in onCreate and removes itself in onDestroy, so a subclass gets pushes only
 * while it is alive.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;

import com.getui.demo.PushListener;
import com.getui.demo.PushListenerRegistry;

public abstract class BasePushActivity extends BaseActivity implements PushListener{

	int mode = 0;
	int state = 0;
	String pushId = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		PushListenerRegistry.getInstance().addListener(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		PushListenerRegistry.getInstance().removeListener(this);
	}
}
