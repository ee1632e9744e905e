/*
 * Hosts a single PageFragment in content_container and shares one FragmentController with it, so
 * getSelectedItem reports the controller's current fragment. controller.initialize runs before the
 * fragment is created and handed the controller.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageButton;

import com.brarerio.android.colleague.R;

public class ActivityMyEvent extends BaseActivity2 {
	
	PageFragment contentFragment;
	ImageButton backButton;
	int[] tabIds = { R.id.tv_myfavorites_collect_filter,
			R.id.tv_myfavorites_prev_filter };
	FragmentController controller = new FragmentController(this);

	private void initFragment() {

		controller.initialize();

		// 返回按钮
		backButton = (ImageButton)findViewById(R.id.btn_back);
		if (backButton != null) {
			backButton.setOnClickListener(new MyEventBackListener(this));
		}

		FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
		contentFragment = new PageFragment();
		contentFragment.controller = controller;
		fts.replace(R.id.content_container, contentFragment);
		// commitAllowingStateLoss lets the replace go through even after the state has been saved,
		// at the risk of it being lost on restore.
		fts.commitAllowingStateLoss();
	}
	

	public BaseFragment getSelectedItem() {
		return controller.getCurrentFragment();
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_myevent);

		this.initFragment();
	}
}
