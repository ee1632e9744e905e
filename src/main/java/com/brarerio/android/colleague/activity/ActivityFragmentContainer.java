/*
 * Hosts one fragment chosen by an integer type. readIntent reads title and type from the extras
 * before super.onCreate. initFragment first runs initViews, which sets the title and styles the
 * title bar by type: type 2 changes the background, and type 3 changes the title color and size.
 * It then places the fragment that createFragment returns. Type 1 maps to EmptyFragment and type 3
 * to PlaceholderFragment; any other type gives null, and nothing is placed.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * 一个Fragment容器，按传入的type加载对应的Fragment，并且本Activity持有这个将要加载的Fragment
 * 
 */
public class ActivityFragmentContainer extends BaseActivity {
	ImageButton backButton;
	TextView titleView;
	String title;
	int type;
	BaseFragment contentFragment;

	private void readIntent() {
		Intent intent = this.getIntent();
		// With no intent or no extras, title stays null and type stays 0, so the title bar is left
		// unstyled and no fragment is created; getInt also returns 0 when only "type" is missing.
		if (intent == null) {
			return;
		}
		Bundle data = intent.getExtras();
		if (data == null) {
			return;
		}
		title = data.getString("title");
		type = data.getInt("type");
	}

	private void initFragment() {
		initViews();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		contentFragment = createFragment();
		if (contentFragment == null) {
			return;
		}
		// replace, not add, so a fragment restored after recreation is swapped for the new
		// instance instead of stacking under it.
		transaction.replace(R.id.fragment_container, contentFragment);
		// Allows the commit even after the activity state has been saved; such a transaction can
		// be lost if the state is restored.
		transaction.commitAllowingStateLoss();
	}

	void applyTypeStyle() {
		switch (type) {
		default:
			break;
		}

	}

	/**
	 * 创建Fragment
	 * 
	 * @return 与type对应的Fragment，没有对应时为null
	 */
	BaseFragment createFragment() {
		BaseFragment newFragment = null;
		switch (type) {
		case 1:
			newFragment = EmptyFragment.newInstance();
			break;
		case 3:
			newFragment = PlaceholderFragment.newInstance();
			break;
		}
		return newFragment;
	}

	/** 初始化Views */
	void initViews() {
		RelativeLayout container_titlebar = (RelativeLayout) findViewById(R.id.title_include_container);
		backButton = (ImageButton) findViewById(R.id.navigate_prev_button);
		if (backButton != null) {
			backButton.setOnClickListener(new FinishOnClickListener(this));
		}
		titleView = (TextView) findViewById(R.id.nav_title_textview);
		titleView.setText(title);

		switch (type) {
		case 2:
			container_titlebar.setBackgroundResource(R.color.filter_filter_bg);
			break;
		case 3:
			titleView.setTextColor(getResources().getColor(R.color.text_black));
			// The size is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled a
			// second time.
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
					.getDimensionPixelOffset(R.dimen.font_normal));
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// type has to be known before initViews and createFragment run; applyTypeStyle has only a
		// default branch, so it changes nothing for any type.
		readIntent();
		applyTypeStyle();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_layout);
		initFragment();

	}

}
