/*
 * Full-screen intro. Four inflated pages go into a MyJazzyViewPager through a JazzyPagerAdapter,
 * with one dot per page, a slower page-turn scroller and an InstructionPageChangeListener. An
 * InstructionAutoScrollTask is started in onCreate and cancelled in onDestroy, and the login and
 * register buttons open their own activities on top of this one. onCreate's order matters: views
 * before pages because the scroller needs viewPager, pages before dots because there is one dot
 * per page, and dots before selectDot.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.JazzyPagerAdapter;
import com.brarerio.android.colleague.widget.DurationScroller;
import com.brarerio.android.colleague.widget.MyJazzyViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ActivityInstruction extends BaseActivity implements
		View.OnClickListener {

	MyJazzyViewPager viewPager;
	ArrayList<View> pageViews = new ArrayList<View>();
	ArrayList<ImageView> dots;
	private LinearLayout dotsLayout;
	private Button loginButton;
	private Button registerButton;
	private InstructionAutoScrollTask loadTask;
	int currentPage = 0;
	boolean autoScroll;

	/**
	 * Dots get their layout here but no image until selectDot runs. The margin of 10 is in pixels.
	 */
	private void initDots() {
		dots = new ArrayList<ImageView>();
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView dot = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.rightMargin = (int) 10;
			dot.setScaleType(ImageView.ScaleType.FIT_XY);
			dot.setLayoutParams(params);
			dotsLayout.addView(dot);
			dots.add(dot);
		}
	}

	/**
	 * Gives the selected drawable to the dot at position and the default one to every other dot. A
	 * position outside the list leaves every dot on the default image.
	 */
	final void selectDot(int position) {
		for (int i = 0; i < dots.size(); i++) {
			if (position == i) {
				dots.get(position).setImageResource(R.drawable.dot_selected);
			} else {
				dots.get(i).setImageResource(R.drawable.dot_default);
			}
		}
	}

	private void initPages() {

		View view1 = LayoutInflater.from(this).inflate(R.layout.instruction_page1, null);
		View view2 = LayoutInflater.from(this).inflate(R.layout.instruction_page2, null);
		View view3 = LayoutInflater.from(this).inflate(R.layout.instruction_page3, null);
		View view4 = LayoutInflater.from(this).inflate(R.layout.instruction_page4, null);

		pageViews.add(view1);
		pageViews.add(view2);
		pageViews.add(view3);
		pageViews.add(view4);
		setScroller();
	}

	// 通过反射替换 ViewPager 的 Scroller，以设定翻页动画时长
	private void setScroller() {
		// Any reflection failure is swallowed, which leaves the pager with its default scroller.
		try {
			Field mField;
			// getDeclaredField sees only fields declared on the class it is called on, so the
			// private mScroller is looked up on ViewPager itself.
			mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);
			DurationScroller scroller = new DurationScroller(
					viewPager.getContext());
			scroller.setDuration( 1000);
			mField.set(viewPager, scroller);
		} catch (Exception e) {
		}
	}

	private void initViews() {
		viewPager = (MyJazzyViewPager) findViewById(R.id.viewPager);
		dotsLayout = (LinearLayout) findViewById(R.id.dotsLayout);
		loginButton = (Button) findViewById(R.id.guideLoginButton);
		registerButton = (Button) findViewById(R.id.guideRegisterButton);
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
	}

	protected void animateTexts(View view) {
		// One Animation instance is started on all three texts, so they move together.
		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.guide_translate);
		TextView text1 = (TextView) view.findViewById(R.id.splashTextView1);
		TextView text2 = (TextView) view.findViewById(R.id.splashTextView2);
		TextView text3 = (TextView) view.findViewById(R.id.splashTextView3);
		text1.startAnimation(anim);
		text2.startAnimation(anim);
		text3.startAnimation(anim);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.guideLoginButton:
			intent = new Intent(this, ActivityInstructionLogin.class);
			startActivity(intent);
			break;
		case R.id.guideRegisterButton:
			intent = new Intent(this, ActivityInstructionRegisterStepOne.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applied before setContentView so the window is already full screen when the layout is
		// inflated.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_instruction);
		initViews();
		initPages();
		initDots();
		selectDot(0);

		JazzyPagerAdapter pagerAdapter = new JazzyPagerAdapter(this, pageViews, viewPager);
		viewPager.setAdapter(pagerAdapter);
		loadTask = new InstructionAutoScrollTask(this);
		viewPager.setOnPageChangeListener(new InstructionPageChangeListener(this));
		if (loadTask != null)
			loadTask.execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling with true lets the running task be interrupted, so auto-scrolling stops once
		// the activity is destroyed.
		if (loadTask != null)
			loadTask.cancel(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
