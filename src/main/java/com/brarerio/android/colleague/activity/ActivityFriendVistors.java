/*
 * Visitors screen built on BaseSubmitActivity. It supplies the menu button ids and layout, shows a
 * VisitorsFragment, keeps the "activenums" intent extra, and asks CountManager to refresh the
 * access count on creation.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.widget.ImageButton;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CountManager;

public class ActivityFriendVistors extends BaseSubmitActivity {
	static final int[] menuIds = { 
		R.id.menu_visitor_btn 
	};
	public String activeNums;
	
	private String checkPhone="";
	private Boolean flag = false;

	private void startTracking() {
		CountManager.getInstance().refreshAccess();
	}
	
	@Override
	void initData(){
		super.initData();
		activeNums = getIntent().getStringExtra("activenums");
	}
	
	@Override
	void initViews(){
		super.initViews();
		handleSelection(VisitorsFragment.newInstance());
		((ImageButton)findViewById(R.id.backButton)).setOnClickListener(new FriendVisitorsCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so that the base class's setup sees this screen's menu ids and
		// layout.
		dimensions = menuIds;
		layoutId = R.layout.activity_friendvisitor;
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		startTracking();
	}
}
