/*
 * Runnable that makes the given RelativeLayout visible when it runs, so showing the layout can be
 * deferred by posting or scheduling this task.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.RelativeLayout;

class MainLayoutShowTask implements Runnable {
	final ActivityMain activity;
	private final RelativeLayout layout;

	MainLayoutShowTask(ActivityMain activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.setVisibility(View.VISIBLE);
	}
}
