package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.fragment.BaseListFragment;
import com.brarerio.android.colleague.fragment.NoticeListFragment;
import com.brarerio.android.colleague.fragment.NoticeLoadCallback;
import com.brarerio.android.colleague.fragment.NoticePresenter;
import com.brarerio.android.colleague.fragment.ShareListFragment;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.widget.OnTabSelectListener;
import com.brarerio.android.colleague.widget.Tabs;

/**
 * The main screen: a pager of four tabs (0 notices, 1 shares, 2 app menu, 3 me) under a header
 * whose publish action follows the page, and the bottom tab bar. Tapping the current notice or
 * share tab again reloads that list while its icon pulses; the "me" tab's badges follow
 * RedPointManager's counts (key "ActivityMain").
 */
public class ActivityMain extends BaseActivity implements OnTabSelectListener, NoticePresenter,
		NoticeLoadCallback, ValueListener, View.OnClickListener {

	/** Selections shared with the pickers (ActivityInfoSelectSchool, ActivityJoinSelect, ActivityInfoSelect). */
	public static String schoolId = "";
	public static String selectedIndustry = "";
	public static String selectedJob = "";
	public static String f = "";

	/**
	 * The request code tells onActivityResult which list to reload.
	 */
	static final int REQUEST_NOTICE = 200;
	static final int REQUEST_SHARE = 201;

	Fragment[] fragments = new Fragment[4];
	ViewPager viewPager;
	/** The bottom tab bar; the list pages reach it as tabBar and indicatorView too. */
	public Tabs naviBar;
	public Tabs tabBar;
	public Tabs indicatorView;
	View headerView;
	ImageView firstPageAction;
	ImageView secondPageAction;
	ImageView extraAction;
	private TextView titleView;
	private RelativeLayout floatLayout;

	/**
	 * Counted by the pulse listeners and reset to 0 whenever a pulse starts.
	 */
	int firstRepeatCount;
	int secondRepeatCount;
	/** While set, the tab icon keeps pulsing (its list is reloading). */
	boolean keepFirstAnimation;
	boolean keepSecondAnimation;
	/**
	 * True while no pulse runs on that icon. startPulse sets it false when it starts one.
	 */
	boolean firstAnimationStopped = true;
	boolean secondAnimationStopped = true;

	/**
	 * When set from "can_return", back behaves normally instead of needing a double press to exit.
	 */
	boolean canReturn;
	private boolean floatShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_tabs);
		Bundle extras = getIntent().getExtras();
		canReturn = extras != null && extras.getBoolean("can_return", false);
		initViews();
		// The key must match the one onDestroy clears.
		RedPointManager.getInstance().register("ActivityMain", this);
	}

	private void initViews() {
		headerView = findViewById(R.id.main_header);
		titleView = (TextView) findViewById(R.id.main_title);
		titleView.setText(R.string.app_name);
		firstPageAction = (ImageView) findViewById(R.id.activity_main_notify);
		secondPageAction = (ImageView) findViewById(R.id.activity_main_share);
		extraAction = (ImageView) findViewById(R.id.activity_main_screen);
		floatLayout = (RelativeLayout) findViewById(R.id.main_float_layout);
		firstPageAction.setOnClickListener(this);
		secondPageAction.setOnClickListener(this);
		findViewById(R.id.main_message_btn).setOnClickListener(this);
		findViewById(R.id.iv_main_float).setOnClickListener(this);
		findViewById(R.id.img_activity_top).setOnClickListener(this);
		findViewById(R.id.main_scroll_to_top).setOnClickListener(this);

		naviBar = (Tabs) findViewById(R.id.tabs_container);
		tabBar = naviBar;
		indicatorView = naviBar;
		naviBar.tabClickCallback = this;

		fragments[0] = new NoticeListFragment(this);
		fragments[1] = new ShareListFragment(this);
		fragments[2] = new AppMenuFragment();
		fragments[3] = MineFragment.newInstance();

		viewPager = (ViewPager) findViewById(R.id.main_viewpager);
		// With four pages this keeps every page attached, so switching tabs does not recreate
		// fragments.
		viewPager.setOffscreenPageLimit(fragments.length - 1);
		viewPager.setAdapter(new MainPagerAdapter(this));
		MainPageChangeListener pageListener = new MainPageChangeListener(this);
		viewPager.setOnPageChangeListener(pageListener);
		// The first page's header action follows the role, so it needs the signed-in user.
		if (CurrentUserHolder.getInstance().getCurrentUser() != null) {
			pageListener.onPageSelected(0);
		}
	}

	// ---- tabs ----

	@Override
	public void onTabChanged(int i) {
		// The header is only made visible here, never hidden, so tab 3 leaves it as it was.
		if (i < 3) {
			headerView.setVisibility(View.VISIBLE);
		}
		// false: jumps to the page without a scroll animation.
		viewPager.setCurrentItem(i, false);
	}

	@Override
	public void onTabReselected(int i) {
		// Only the notice and share tabs react to a second tap.
		if (i == 0) {
			keepFirstAnimation = true;
			tabBar.setNoticeRefresh(true);
			startPulse(naviBar.firstTabIcon, true);
			reload(0);
		} else if (i == 1) {
			keepSecondAnimation = true;
			indicatorView.setShareRefresh(true);
			startPulse(naviBar.secondTabIcon, false);
			reload(1);
		}
	}

	/** Pulses a tab icon until its listener stops it (after 7 repeats once no longer kept). */
	private void startPulse(ImageView icon, boolean first) {
		// A pulse already running on this icon is not restarted, and a missing icon is skipped.
		if (icon == null || !(first ? firstAnimationStopped : secondAnimationStopped)) {
			return;
		}
		// Grows to 1.2x about the centre, 300 ms each way, reversing until the listener stops it.
		ScaleAnimation pulse = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		pulse.setDuration(300);
		pulse.setRepeatCount(Animation.INFINITE);
		pulse.setRepeatMode(Animation.REVERSE);
		if (first) {
			firstAnimationStopped = false;
			firstRepeatCount = 0;
			pulse.setAnimationListener(new MainFirstAnimationListener(this));
		} else {
			secondAnimationStopped = false;
			secondRepeatCount = 0;
			pulse.setAnimationListener(new MainSecondAnimationListener(this));
		}
		icon.startAnimation(pulse);
	}

	/** Scrolls a list page to its top and loads it afresh. */
	private void reload(int page) {
		// Pages 2 and 3, and pages not yet attached, are skipped.
		if (fragments[page] instanceof BaseListFragment && fragments[page].isAdded()) {
			((BaseListFragment) fragments[page]).setCallback(this);
		}
	}

	// ---- list pages (NoticePresenter, NoticeLoadCallback) ----

	@Override
	public void onPullRefresh() {
		// Pull-to-refresh also refetches unread counts under the badge key.
		UnreadCountLoader.forKey("ActivityMain").fetchNewsBefore(getApplicationContext(), "00");
	}

	@Override
	public void onListRefreshed() {
		// Clearing the keep flags lets a running pulse end after its remaining repeats.
		keepFirstAnimation = false;
		keepSecondAnimation = false;
	}

	@Override
	public void onListRequestDone() {
		keepFirstAnimation = false;
		keepSecondAnimation = false;
		// Also clears the refresh marks that onTabReselected set on the tab bar.
		tabBar.setNoticeRefresh(false);
		indicatorView.setShareRefresh(false);
	}

	@Override
	public void onLoadReset() {
		keepFirstAnimation = false;
		keepSecondAnimation = false;
	}

	@Override
	public void onLoadFinished() {
		onLoadReset();
	}

	/** A list page got data while this screen is in front: the floating publish button appears. */
	public void onFragmentDataLoaded() {
		// The floating button is shown at most once per screen instance.
		if (floatShown) {
			return;
		}
		ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
		// Users whose role id is "99" never get the button.
		if (user != null && !"99".equals(user.getRoleid())) {
			floatShown = true;
			// Shown after a 500 ms delay.
			handler.postDelayed(new MainLayoutShowTask(this, floatLayout), 500);
		}
	}

	// ---- badges ----

	@Override
	public void onValueChanged(String key, Object value) {
		// Any badge change refreshes only the "me" page's friend count, and only while that page
		// is attached and the screen is not finishing.
		if (fragments[3] instanceof MineFragment && fragments[3].isAdded() && !isFinishing()) {
			((MineFragment) fragments[3]).refreshFriendCount();
		}
	}

	// ---- actions ----

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.main_message_btn) {
			startActivity(new Intent(this, ActivityMessage.class));
		} else if (id == R.id.activity_main_notify || id == R.id.iv_main_float) {
			publish(1, REQUEST_NOTICE);
		} else if (id == R.id.activity_main_share) {
			publish(2, REQUEST_SHARE);
		} else if (id == R.id.img_activity_top || id == R.id.main_scroll_to_top) {
			// On pages 2 and 3 this does nothing.
			reload(viewPager.getCurrentItem());
		}
	}

	/** Opens the publish screen: type 1 notice, 2 share. */
	private void publish(int type, int requestCode) {
		Intent intent = new Intent(this, ActivityJBCreateShare.class);
		intent.putExtra("type", type);
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads whatever the result code, so a cancelled publish reloads too.
		if (requestCode == REQUEST_NOTICE) {
			reload(0);
		} else if (requestCode == REQUEST_SHARE) {
			reload(1);
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && !canReturn) {
			// The home screen leaves the app on a second back press within two seconds.
			if (System.currentTimeMillis() - lastTime < 2000L) {
				MyApplication.getInstance().exitApp(false);
			} else {
				lastTime = System.currentTimeMillis();
				Toast.makeText(this, R.string.string_double_click_to_exit, Toast.LENGTH_SHORT).show();
			}
			// On the home screen back is consumed either way.
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Same key as registered in onCreate, so the manager drops this listener.
		RedPointManager.getInstance().clearListener("ActivityMain");
		super.onDestroy();
	}
}
