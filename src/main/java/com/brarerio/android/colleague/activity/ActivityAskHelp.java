/*
 * Shows a two-tab help screen. A ViewPager holds the pages, the two tab labels jump to page 0 or
 * 1, and the top-right button opens the search screen. onCreate must look up the views before it
 * binds listeners and sets the adapter, because both steps use the fields that initViews fills.
 * Page swipes are reported to an AskHelpPageChangeListener holding this activity.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityAskHelp extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private ImageView searchButton;
	private TextView titleText;
	TextView firstTab;
	TextView secondTab;
	
	private ViewPager viewPager;
	
	List<Fragment> fragments;
	
	private void initViews() {
		backButton = (ImageView) this.findViewById(R.id.back_iv);
		searchButton = (ImageView) this.findViewById(R.id.top_right_iv);
		titleText = (TextView) this.findViewById(R.id.title_text_iv);
		firstTab = (TextView) this.findViewById(R.id.first_tab_tv);
		secondTab = (TextView) this.findViewById(R.id.second_tab_tv);
		viewPager = (ViewPager) this.findViewById(R.id.viewpager_vp);
		titleText.setText("问题求助");
		
	}
	
	private void bindListeners() {
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		// setOnPageChangeListener keeps a single listener and replaces any earlier one instead of
		// adding to it.
		viewPager.setOnPageChangeListener(new AskHelpPageChangeListener(this));
	}
	
	private void initPager() {
		// The fragments list starts empty here, just before the adapter is built with this
		// activity and the support fragment manager.
		fragments = new ArrayList<Fragment>();
		viewPager.setAdapter(new AskHelpPagerAdapter(this, getSupportFragmentManager()));
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_ask_help);
		
		initViews();
		bindListeners();
		initPager();
	}

	@Override
	public void onClick(View v) {
		// Clicks are routed by view id, and an id not listed here is ignored.
		switch(v.getId()) {
		case R.id.back_iv:
			finish();
			break;
		case R.id.top_right_iv:
			startActivity(new Intent(this, ActivitySearchAsk.class));
			break;
		case R.id.first_tab_tv:
			viewPager.setCurrentItem(0);
			break;
		case R.id.second_tab_tv:
			viewPager.setCurrentItem(1);
			break;
		}		
	}
}
