/*
 * Builds a paged guide. initData creates the empty page list and its adapter, then initViews
 * inflates one page and one dot per image id, shows the start button only on the last page and
 * marks the first dot. A GuidePageChangeListener, created as a field initializer, is attached to
 * the pager. initData must run first because initViews reads imageIds, pages and pagerAdapter.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarerio.android.colleague.R;

import java.util.ArrayList;

public class ActivityGuide extends BaseActivity {

	private ViewPager viewPager;
	private GuidePagerAdapter pagerAdapter;
	private int[] imageIds;// 图片资源id
	private ArrayList<View> pages;
	private int currentIndex;// 当前页的索引
	private ArrayList<ImageView> dots = new ArrayList<ImageView>();

	private void initData() {
		imageIds = new int[] {};
		pages = new ArrayList<View>();
		pagerAdapter = new GuidePagerAdapter(this, pages);
	}

	/**
	 * The current dot is the disabled one. Example: moving from 0 to 2 re-enables dot 0, disables
	 * dot 2 and stores 2. Positions outside the page range return early. With no pages,
	 * pages.size() - 1 is -1, so setCurrentDot(0) does nothing instead of reading an empty dots
	 * list.
	 */
	final void setCurrentDot(int position) {
		if (position < 0 || position > pages.size() - 1) {
			return;
		}

		dots.get(currentIndex).setEnabled(true);
		dots.get(position).setEnabled(false);

		currentIndex = position;
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.viewGroup);
		linearLayout.removeAllViews();
		for (int i = 0; i < imageIds.length; i++) {
			int id = imageIds[i];
			View view = getLayoutInflater().inflate(R.layout.guide_main, null);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.imageView_guide);
			imageView.setImageResource(id);
			Button startButton = (Button) view.findViewById(R.id.start_button);
			if (i == imageIds.length - 1) {
				startButton.setVisibility(View.VISIBLE);
				startButton
						.setOnClickListener(new GuideStartClickListener(this));
			}
			pages.add(view);
			ImageView imageView2 = (ImageView) getLayoutInflater().inflate(
					R.layout.guide_dot, null);
			dots.add(imageView2);
			linearLayout.addView(imageView2);
		}
		viewPager.setOnPageChangeListener(pageListener);
		setCurrentDot(0);

	}

	private OnPageChangeListener pageListener = new GuidePageChangeListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		initData();
		initViews();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
