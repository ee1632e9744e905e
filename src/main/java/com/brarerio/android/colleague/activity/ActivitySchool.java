/*
 * Builds the school home screen: initViews wires the action and side buttons, the top bar with an
 * unread-count badge, a school-info request and an optional first-run prompt, then places a
 * JobSpaceFragment into a container. onCreate clears the static selection fields and reads the
 * intent extras before calling initViews, so canReturn is already set when the back key is
 * handled. Page changes, popup events and activity results are passed on to whatever page
 * getCurrentFragment reports. The activity registers with a push listener registry in onCreate and
 * removes itself in onDestroy, and the push callback a() redraws the badge.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.fragment.PublicNumFeedFragment;
import com.brarerio.android.colleague.fragment.SchoolActivityFeedFragment;
import com.brarerio.android.colleague.fragment.SchoolFeedFragment;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.model.User.SchInfo;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.widget.DetailActionListener;
import com.brarerio.android.colleague.widget.PopupMenuWindow;
import com.brarerio.android.colleague.widget.TopBar;

public class ActivitySchool  extends BaseActivity 
implements OnPageChangeListener, com.getui.demo.b_2, DetailActionListener {
	private TopBar topBar;

	/**
	 * Hosted fragment created at the end of initViews; getCurrentFragment returns null until it is
	 * set.
	 */
	private JobSpaceFragment android;
	/**
	 * Static fields are shared by every instance of this activity; onCreate resets selectedId and
	 * selectedName to empty each time.
	 */
	public static SchInfo schInfo;
	public static String selectedId = "";
	public static String selectedName = "";
	/**
	 * Read from the "can_return" extra and false by default; when false, the back key needs a
	 * second press to exit the app.
	 */
	public boolean canReturn;
	public String title;
	public PopupMenuWindow popupMenu;
	ImageView actionButton;
	ImageView sideButton;
	/**
	 * Chooses which of two images the action button shows on page 0; nothing in this class sets
	 * it.
	 */
	boolean actionButtonToggled = false;
	private TextView badgeView;

	/**
	 * Receives the result of each loadSchoolInfo request made in initViews.
	 */
	private ResultCallback schoolInfoCallback = new SchoolInfoCallback(this);

	private void initViews() {
		actionButton = (ImageView) findViewById(2131165752);
		sideButton = (ImageView) findViewById(2131165708);
		sideButton.setOnClickListener(new SideButtonClickListener(this));
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setImageResource(2130838397);
		actionButton.setOnClickListener(new ActionButtonClickListener(this));
		actionButton.getViewTreeObserver().addOnPreDrawListener(new ActionButtonPreDrawListener(this));
		
		RelativeLayout rl = (RelativeLayout) findViewById(2131165707);
		// Bottom padding is a third of the display height minus 66 pixels, e.g. a 1920-pixel-high
		// display gives 640 - 66 = 574.
		rl.setPadding(0, 0, 0, getScreenThirdHeight() - 66);
		
		badgeView = (TextView) findViewById(2131167021);
		
		topBar = (TopBar) findViewById(2131165285);
		topBar.init();
		topBar.getBackgroundRL().setBackgroundResource(2131230745);
		topBar.getBtnLeft().setVisibility(View.VISIBLE);
		topBar.getBtnLeft().setImageResource(2130838738);
		topBar.getBtnLeft().setOnClickListener(new TopBarLeftClickListener(this));
		topBar.getBtnRight().setVisibility(View.VISIBLE);
		topBar.getBtnRight().setImageResource(2130837574);
		badgeView.setVisibility(View.VISIBLE);
		// updateBadge hides the badge again when the count is zero, so the VISIBLE set just above
		// only stays when there is something unread.
		updateBadge();
		topBar.getBtnRight().setOnClickListener(new TopBarRightClickListener(this));
		
		User sc;
		// Users who are neither verified students, teachers, HR nor HR admins load school info for
		// their own schid, or for a fixed fallback id when nobody is logged in.
		if((!UserManager.getInstance().isVerifiedStudent()) && (!UserManager.getInstance().isTeacher()) && (!UserManager.getInstance().isHr()) &&
			(!UserManager.getInstance().isHrAdmin())) {
			sc = UserManager.getInstance().getUser();
			if (sc != null) {
				UserManager.getInstance().loadSchoolInfo(sc.schid, schoolInfoCallback);
			} else {
				UserManager.getInstance().loadSchoolInfo("00001", schoolInfoCallback);
			}
			
		} else {
			String s = ApiUrls.getSavedSchoolName(this);
			sc = UserManager.getInstance().getUser();
			if((s == null || s.length() == 0) && (sc.school != null) && !sc.school.isEmpty()) {
				s = sc.school;
			}
			String s1 = "";
			if((s == null || s.length() == 0) && (sc.schid != null) && !sc.schid.isEmpty()) {
				if (sc.schid.equals("00000")) {
					if(sc.school != null && !sc.school.isEmpty()) {
						s1 = sc.school + "   ";
					}
				} else {
					String s2 = DataManager.getInstance().getManager(0).getNameById(sc.schid);
					s1 = s2.trim() + "   ";
				}
			}
			String s3 = "";
			if(sc.schid != null && !sc.schid.isEmpty() && !sc.schid.equals("00000")) {
				s3 = sc.schid;
			}
			if(UserManager.getInstance().isTeacher()) {
				s3 = sc.mTeacher.schid;
			}
			if (UserManager.getInstance().isHr() ||
					UserManager.getInstance().isHrAdmin()) {
				s3 = sc.mHR.defaultschid;
			}
			// For the four listed roles, school info is requested with the id from
			// UserManager.getSchoolId().
			UserManager.getInstance().loadSchoolInfo(UserManager.getInstance().getSchoolId(), schoolInfoCallback);
		}
		topBar.getTitle().setVisibility(View.VISIBLE);
		topBar.getTitle().setTextColor(getResources().getColor(2131230732));
		topBar.getTitle().setTextSize(0, getResources().getDimension(2131296326));
		topBar.getTitle().getPaint().setFakeBoldText(true);
		ImageView imageView = (ImageView) findViewById(2131167017);
		ImageView imageView1 = (ImageView) findViewById(2131167019);
        sc = UserManager.getInstance().getUser();
        if (sc == null) {
        	imageView.setVisibility(View.INVISIBLE);
            imageView1.setVisibility(View.VISIBLE);
        } else {
        	String s4 = sc.school;
        	// The first image shows only for a user with an identified school whose name differs
        	// from the fixed string; every other logged-in case shows the second.
        	if (sc.isSchoolIdentied() && !s4.equalsIgnoreCase("\u5317\u4eac\u851a\u6765\u79d1\u6280\u5927\u5b66")) {
        		imageView.setVisibility(View.VISIBLE);
        		imageView1.setVisibility(View.INVISIBLE);
        	} else {
        		imageView.setVisibility(View.INVISIBLE);
        		imageView1.setVisibility(View.VISIBLE);
        	}
		}
		String s4 = UserManager.getInstance().getSchoolName();
        // The second image is hidden here whatever the branch above chose.
        imageView1.setVisibility(View.INVISIBLE);
		topBar.getTitle().setText(s4);
        UserManager.getInstance().isLoggedIn();
		UserManager.getInstance().isTeacher();
		UserManager.getInstance().isVerifiedStudent();
		boolean k1 = UserManager.getInstance().hasShownPrompt();
		// The prompt appears only when hasShownPrompt is false; making the ViewStub visible
		// inflates it, so its layout and buttons can only be found after that call.
		if (!k1) {
			((ViewStub) findViewById(2131165827)).setVisibility(View.VISIBLE);
			RelativeLayout r1 = (RelativeLayout) findViewById(2131166084);
			r1.setOnClickListener(new PromptLayoutClickListener(this));
			Button b1 = (Button) findViewById(2131166086);
			b1.setOnClickListener(new PromptFirstButtonClickListener(this));
			Button b2 = (Button) findViewById(2131166087);
			b2.setOnClickListener(new PromptSecondButtonClickListener(this, k1));
		}
		FragmentTransaction supportfragmenttransaction = getSupportFragmentManager()
				.beginTransaction();
		// Fragment arguments: title "school", type 4, sub_type 3.
		Bundle bundle = new Bundle();
		bundle.putString("title", "school");
		bundle.putInt("type", 4);
		bundle.putInt("sub_type", 3);
		
		android = JobSpaceFragment.newInstance();
		android.setArguments(bundle);
		supportfragmenttransaction.replace(2131165448, android);
		// commitAllowingStateLoss lets the transaction run even after the activity state has been
		// saved.
		supportfragmenttransaction.commitAllowingStateLoss();
	}

	private void updateBadge() {
		if (badgeView != null) {
			// Badge count is the message count plus getExtraCount (0 here) plus the notice count,
			// e.g. 3 messages and 2 notices show "5".
			int i1 = ApiUrls.newMessageCount
					+ getExtraCount()
					+ ApiUrls.newNoticeCount;
			if (i1 > 0) {
				badgeView.setVisibility(View.VISIBLE);
				badgeView.setText(String.valueOf(i1));
			} else {
				badgeView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Push callback that redraws the badge; b() does nothing.
	 */
	public void a() {
		updateBadge();
	}

	public void b() {
	}

	public boolean isPopEnabled() {
		return true;
	}

	/**
	 * Popup dismissal goes to the current page only when it is a PopupHostFragment; otherwise it
	 * is ignored.
	 */
	public void onPopDismiss() {
		BaseFragment fragment = getCurrentFragment();
		if (fragment instanceof PopupHostFragment) {
			((PopupHostFragment) fragment).onPopDismiss();
		}
	}

	@SuppressLint("NewApi")
	public void readIntentExtras() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// Defaults apply when a key is missing; with no intent or no extras, canReturn
				// stays false and title stays null.
				canReturn = bundle.getBoolean("can_return", false);
				title = bundle
						.getString("title", "");
			}
		}
	}

	public int getExtraCount() {
		return 0;
	}

	public BaseFragment getCurrentFragment() {
		if (android != null) {
			return android.getCurrentPage();
		} else {
			return null;
		}
	}

	public int getScreenThirdHeight() {
		// Integer division truncates, e.g. a 1280-pixel height gives 426.
		int i1 = getWindowManager().getDefaultDisplay().getHeight() / 3;
		return i1;
	}

	protected void onActivityResult(int i1, int j1, Intent intent) {
		super.onActivityResult(i1, j1, intent);
		// Only request codes 0, 1 and 2 are handled: result 111 or 114 refreshes a school feed
		// page, 112 a public-number page, 113 a school activity page, each only when that page
		// type is currently shown.
		if (i1 == 0 || i1 == 2 ||
				i1 == 1) {
			if ((j1 == 111 || j1 == 114) && (getCurrentFragment() instanceof SchoolFeedFragment)) {
				((SchoolFeedFragment) getCurrentFragment()).refresh();
			}
			if (j1 == 112 && (getCurrentFragment() instanceof PublicNumFeedFragment)) {
				((PublicNumFeedFragment) getCurrentFragment()).refresh();
			}
			if (j1 == 113 && (getCurrentFragment() instanceof SchoolActivityFeedFragment)) {
				((SchoolActivityFeedFragment) getCurrentFragment()).refresh();
			}
		}
	}

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The layout must be set before initViews, which looks its views up by id.
		setContentView(2130903133);
		com.getui.demo.PushListenerRegistry.getInstance().addListener(this);
		selectedId = "";
		selectedName = "";
		readIntentExtras();
		initViews();
	}

	protected void onDestroy() {
		super.onDestroy();
		com.getui.demo.PushListenerRegistry.getInstance().removeListener(this);
	}

	public boolean onKeyUp(int i1, KeyEvent keyevent) {
		// Key code 4 is the back key; an open popup menu consumes it first. When canReturn is
		// false, a second press within 2000 ms of the one stored in lastTime exits the app;
		// otherwise the time is stored and a toast is shown.
		if (i1 == 4) {
			if (popupMenu != null && popupMenu.handleBackKey()) {
				return true;
			}
			if (!canReturn) {
				if (System.currentTimeMillis() - lastTime < 2000L) {
					MyApplication.getInstance().exitApp(false);
					finish();
					return false;
				} else {
					lastTime = System.currentTimeMillis();
					Toast.makeText(this, 2131427738, Toast.LENGTH_SHORT)
							.show();
					return true;
				}
			} else {
				return super.onKeyUp(i1, keyevent);
			}
		} else {
			return super.onKeyUp(i1, keyevent);
		}
	}

	public void onPageScrollStateChanged(int i1) {
	}

	public void onPageScrolled(int i1, float f1, int j1) {
	}

	/**
	 * Each page gets its own action button image and a new click listener; pages other than 0, 1
	 * and 2 leave the button unchanged.
	 */
	public void onPageSelected(int i1) {
		if (i1 == 1) {
			actionButton.setImageResource(2130837559);
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setOnClickListener(new SecondPageActionClickListener(this));
		} else if (i1 == 2) {
			actionButton.setImageResource(2130838468);
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setOnClickListener(new ThirdPageActionClickListener(this));
		} else if (i1 == 0) {
            actionButton.setVisibility(View.VISIBLE);
            if (actionButtonToggled) {
                actionButton.setImageResource(2130838398);
            } else {
                actionButton.setImageResource(2130838397);
            }
            actionButton.setOnClickListener(new FirstPageActionClickListener(this));
		}
	}

	public void onPop(View view) {
		BaseFragment fragment = getCurrentFragment();
		if (fragment instanceof PopupHostFragment) {
			((PopupHostFragment) fragment).onPop(view);
		}
	}

	protected void onStart() {
		super.onStart();
		// The badge is redrawn on start only when the message count is positive.
		if(ApiUrls.newMessageCount > 0) {
			a();
		}
	}
}
