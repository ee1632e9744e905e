/*
 * Shows the user's own data in a two-tab ViewPager, colours the tab headers to match the chosen
 * tab, and requests the user's resume from the server. onCreate finds the views and highlights the
 * first tab, sets the pager adapter, attaches the tab, button and page-change listeners, and then
 * sends the resume request. loadListener and updateListener are set from outside through their
 * setters and stored for later callbacks.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.ResumeDataListener;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityMineData extends BaseActivity {

	ViewPager viewPager;

	List<Fragment> fragments = new ArrayList<Fragment>();

	private ImageView backButton;
	private TextView firstTab;
	private TextView secondTab;
	private TextView resumeButton;

	ResumeDataListener loadListener;
	ResumeDataListener updateListener;

	ColleagueUser currentUser;

	private void initViews() {
		currentUser = CurrentUserHolder.getInstance().getCurrentUser();
		viewPager = (ViewPager) findViewById(R.id.mine_data_tabs);
		backButton = (ImageView) findViewById(R.id.mine_data_back_button);
		firstTab = (TextView) findViewById(R.id.mine_data_tab1);
		secondTab = (TextView) findViewById(R.id.mine_data_tab2);
		resumeButton = (TextView) findViewById(R.id.right_txt);
		selectFirstTab();
	}

	/**
	 * The two methods paint opposite states: the active tab gets an orange background with white
	 * text, and the other gets the tab_select_bg background with orange text.
	 */
	final void selectFirstTab() {
		firstTab.setBackgroundColor(getResources().getColor(
				R.color.main_orange));
		firstTab.setTextColor(getResources().getColor(R.color.white));
		secondTab.setBackgroundColor(getResources().getColor(
				R.color.tab_select_bg));
		secondTab.setTextColor(getResources().getColor(R.color.main_orange));
	}

	final void selectSecondTab() {
		firstTab.setBackgroundColor(getResources().getColor(
				R.color.tab_select_bg));
		firstTab.setTextColor(getResources().getColor(R.color.main_orange));
		secondTab.setBackgroundColor(getResources().getColor(
				R.color.main_orange));
		secondTab.setTextColor(getResources().getColor(R.color.white));
	}

	/**
	 * The adapter receives this activity and the support fragment manager.
	 */
	public void initPager() {
		MineTabPagerAdapter adapter = new MineTabPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(adapter);
	}

	public void setLoadListener(ResumeDataListener loadListener) {
		this.loadListener = loadListener;
	}

	public void setUpdateListener(ResumeDataListener updateListener) {
		this.updateListener = updateListener;
	}

	/**
	 * Shows a loading dialog and requests the resume using the user id and authId read fresh from
	 * CurrentUserHolder, not from the currentUser field. The constant "message" value is sent as
	 * given.
	 */
	public void loadResume() {
		DialogUtil.showLoadingDialog((Context) this);
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		ColleagueUser currentUser = CurrentUserHolder.getInstance()
				.getCurrentUser();
		params.add("userid", currentUser.getUserid());
		params.add("authId", currentUser.getAuthId());
		params.add("message", "message");
		ColleagueApi.getInstance().findUserResume(params,
				new MyResumeLoadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_mine_data);
		initViews();
		initPager();
		register();
		loadResume();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Every return to this activity calls onResumeError("") on loadListener. A listener must
		// therefore be set through setLoadListener before the activity restarts, or this call
		// throws.
		loadListener.onResumeError("");
	}

	public void register() {
		backButton.setOnClickListener(new MineDataBackListener(this));

		resumeButton.setOnClickListener(new MineResumeClickListener(this));

		firstTab.setOnClickListener(new MineFirstTabClickListener(this));
		secondTab.setOnClickListener(new MineSecondTabClickListener(this));
		viewPager.setOnPageChangeListener(new MinePageChangeListener(this));
	}
}
