/*
 * Shows the user's collection screen. onCreate sets the layout and adds a CollectionFragment to
 * the container unless one is already there, for example one restored after recreation. It then
 * sets the title and makes the back button finish through a MineFinishListener.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.fragment.CollectionFragment;

/** 我的收藏 */
public class ActivityColleationMine extends BaseActivity {

	public void initViews() {
		ImageButton returnButton = (ImageButton) findViewById(R.id.navigate_prev_button);
		TextView titleTextView = (TextView) findViewById(R.id.nav_title_textview);
		returnButton.setOnClickListener(new MineFinishListener(this));
		titleTextView.setText("收藏");
	}

	public void addFragment() {
		FragmentManager fm = this.getSupportFragmentManager();
		// Guards against stacking a duplicate fragment when the activity is recreated.
		if (fm.findFragmentById(R.id.news_listview_container) != null) {
			return;
		}
		CollectionFragment fragment = new CollectionFragment();
		fm.beginTransaction().add(R.id.news_listview_container, fragment).commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setDefaultStatusBar();
		setContentView(R.layout.c_mine_listview_container);
		addFragment();
		initViews();
	}
}
