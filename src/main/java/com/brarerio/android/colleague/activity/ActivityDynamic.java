package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

public class ActivityDynamic extends BaseActivity2 {

	/** Adds the feed fragment to the page. **/
	public void addFeedFragment() {
		// add, not replace: onCreate calls this only on a first start, as a recreated activity gets
		// its fragment back.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		com.brarerio.android.colleague.fragment.DynamicListFragment feedFragment = new com.brarerio.android.colleague.fragment.DynamicListFragment();
		transaction.add(R.id.dynamic_feed, feedFragment);
		transaction.commitAllowingStateLoss();
	}

	/** Sets up the back button and the title. **/
	public void initTitleAndBack() {
		ImageButton backButton = (ImageButton) findViewById(R.id.back);
		TextView title = (TextView) findViewById(R.id.general_title_bar_title);
		backButton.setOnClickListener(new DynamicBackListener(this));
		title.setText("互动消息");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before the fragment is added and before the title views are
		// looked up.
		setContentView(R.layout.activity_dynamic);
		if (savedInstanceState == null) {
			addFeedFragment();
		}
		initTitleAndBack();
	}

}
