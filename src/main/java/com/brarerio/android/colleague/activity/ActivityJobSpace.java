/*
 * Shows one user's career space and fills it with that user's profile. onCreate registers a
 * network receiver, inflates the layout and reads the intent extras (type, self flag, uid, follow
 * state). It then builds the title bars, scroll area and one-page pager, styling them by the
 * static mType. Every onResume passes the static currentUser to bindUserInfo, which uses the
 * logged-in user instead when the space is the viewer's own, fills the profile views and notifies
 * the pager adapter. One popup menu is created lazily and its items are wired in onPop. Listener
 * and callback objects each hold this activity.
 */
package com.brarerio.android.colleague.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.auth.AuthManager;
import com.brarerio.android.colleague.callback.SpaceCallback;
import com.brarerio.android.colleague.manager.AppStateManager;
import com.brarerio.android.colleague.manager.HttpRequester;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.manager.StatusManager;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.PhotoWall;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.receiver.NetworkReceiver;
import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.TextParser;
import com.brarerio.android.colleague.widget.DetailActionListener;
import com.brarerio.android.colleague.widget.InfoTitle;
import com.brarerio.android.colleague.widget.PopupMenuWindow;
import com.brarerio.android.colleague.widget.UserSpaceViewPager;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Besides the Activity role, the class records the selected pager page and answers the popup
 * menu's callbacks (onPop, onDismiss, canClose).
 */
@SuppressLint("NewApi")
public class ActivityJobSpace extends BaseActivity implements
		ViewPager.OnPageChangeListener, DetailActionListener {

	/**
	 * Static, so it outlives any one instance; onResume hands it to bindUserInfo, which ignores it
	 * in self mode and uses the logged-in user.
	 */
	public static User currentUser;
	public int scrollPosition;

	@Override
	public void onPop(View view) {
		if (popupWindow != null) {
			int layout = popupWindow.getLayoutId();
			if (layout == 2130903414) {
				RelativeLayout layout1 = (RelativeLayout) view
						.findViewById(2131165774);
				RelativeLayout layout2 = (RelativeLayout) view
						.findViewById(2131165808);
				layout1.setOnClickListener(new PopupFirstListener(this));
				layout2.setOnClickListener(new PopupSecondListener(this));
			} else if (layout == 2130903411) {
				TextView tv_menu1 = (TextView) view.findViewById(2131166889);

				tv_menu1.setOnClickListener(new PopupOneListener(this));

				TextView tv_menu2 = (TextView) view.findViewById(2131166891);

				tv_menu2.setOnClickListener(new PopupTwoListener(this));

				TextView tv_menu3 = (TextView) view.findViewById(2131166893);

				// The third item's label and background switch on the current user's isZj flag
				// only in self space; in other spaces the layout's own text and colour stay.
				if (isSelfSpace()) {
					User user = UserManager.getInstance().getCurrentUser();

					if (user != null && user.isZj()) {
						tv_menu3.setText("撤销自荐");
						tv_menu3.setBackgroundColor(getResources().getColor(
								2131230751));
					} else {
						tv_menu3.setText("一键自荐");
						tv_menu3.setBackgroundColor(getResources().getColor(
								2131230745));
					}
				}

				tv_menu3.setOnClickListener(new RecommendClickListener(this));

				TextView cancelTextView = (TextView) view
						.findViewById(2131166895);

				cancelTextView.setOnClickListener(new PopupCancelListener(this));
			} else if (layout == 2130903412) {
				TextView tv_menu1 = (TextView) view.findViewById(2131166896);

				tv_menu1.setOnClickListener(new ShareOptionListener(this));

				TextView tv_menu2 = (TextView) view.findViewById(2131166898);

				tv_menu2.setOnClickListener(new ReportOptionListener(this));

				// Kept in a field so that result code 2 in onActivityResult can redraw the follow
				// icon later. That path also needs uidString, set on the next line; for myuid 42
				// it becomes "42".
				friendStateText = (TextView) view.findViewById(2131166897);
				uidString = myuid + "";
				isFollowed = ApiUrls.isFriend(this, uidString);
				updateCompoundIcon(friendStateText, isFollowed);
				friendStateText.setOnClickListener(new FriendStateClickListener(
						this));

				TextView tv_menu4 = (TextView) view.findViewById(2131166893);

				tv_menu4.setOnClickListener(new PopupDismissListener(this));
			}
		}
	}

	/**
	 * Nothing to release when the popup closes.
	 */
	@Override
	public void onDismiss() {

	}

	/**
	 * The popup may always be closed.
	 */
	@Override
	public boolean canClose() {
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (resultCode) {
		case 1:
			if (callback != null) {
				callback.refresh();
			}
			break;
		case 2:
			String backname = data.getStringExtra("backname");
			isFollowed = ApiUrls.isFriend(ActivityJobSpace.this, uidString);
			updateCompoundIcon(friendStateText, isFollowed);
			nickText.setText(backname);
			break;
		case 150:
			photos = (ArrayList<PhotoWall>) data.getExtras().getSerializable(
					"photo");

			// The photo list is only pushed into the grid when a static photoSelector exists;
			// otherwise only the photos field changes.
			if (photoSelector != null) {
				photoSelector.photoList = photos;
				for (int i = 0; i < photos.size(); i++)
					;

				photoSelector.bind(photoSelector.photoGrid);
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		AppStateManager.getInstance().exit(4);
	}

	/**
	 * Created on the first call to showSelfMenu or showFriendMenu and reused by both afterwards,
	 * so the layout chosen first stays for this instance.
	 */
	PopupMenuWindow popupWindow;
	static ValueAnimator animator = null;
	public ImageView editImage;

	/**
	 * Filled by loadScreenHeight in real pixels.
	 */
	static int screenHeight;

	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, or
	 * unregisterReceiver throws for a receiver that was never registered.
	 */
	private NetworkReceiver networkReceiver = new NetworkReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Closes any progress dialog still showing through DialogUtils before this screen appears.
		DialogUtils.dismissProgress();
		// 注册一个广播接收者接收网络状态变化的广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter
				.addAction("com.brarerio.android.myfuture.broadcastreceiver.InternetBroadCastReceiver");
		registerReceiver(networkReceiver, intentFilter);

		// A touch outside the window finishes the activity when the window is floating.
		setFinishOnTouchOutside(true);
		AppStateManager.getInstance().spaceShowing = true;
		setContentView(2130903106);
		mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		praiseText = (TextView) findViewById(2131165704);

		headerContainer = (RelativeLayout) findViewById(2131165707);
		// Bottom padding is a third of the display height minus 66 px; on a 1920 px tall display
		// that is 640 − 66 = 574.
		headerContainer.setPadding(0, 0, 0, getThirdOfScreenHeight() - 66);

		editImage = (ImageView) findViewById(2131165708);

		AppStateManager.getInstance().attach(this);

		readIntentExtras();
		initData();
		initViews();
	}

	public int getThirdOfScreenHeight() {
		// The height comes from the default display in pixels, and integer division truncates:
		// 1280 gives 426.
		int height = getWindowManager().getDefaultDisplay().getHeight();
		return height / 3;
	}

	/**
	 * Defaults apply per missing key: type 0 (my space), self true, logged in true, uid -1, follow
	 * state "00". When the intent or its extras are null, nothing is assigned and every field
	 * keeps its declared value. For someone else's space, the visit request is fired at once with
	 * the uid as text.
	 */
	Bundle readIntentExtras() {
		Intent intent = getIntent();
		Bundle bundle = null;

		if (intent != null) {
			bundle = intent.getExtras();

			if (bundle != null) {
				mType = bundle.getInt(USER_TYPE, 0);
				isSelf = bundle.getBoolean(IS_SELF, true);
				isUserLogined = bundle.getBoolean(IS_USER_LOGINED, true);

				myuid = bundle.getInt(USER_UID, -1);
				attState = bundle.getString("attstate", "00");

				if (!isSelf) {
					requestHostInfo(myuid + "");
				}
			}
		}

		return bundle;
	}

	public void initData() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(networkReceiver);
	}

	/**
	 * Picks one of two drawables by the flag. Bounds must be set by hand, because
	 * setCompoundDrawables draws a drawable at its current bounds, which are empty until set. The
	 * icon goes on the left of the text.
	 */
	void updateCompoundIcon(TextView textView, boolean contained) {
		Drawable drawable = getResources().getDrawable(
				contained ? 2130838070 : 2130838071);

		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		textView.setCompoundDrawables(drawable, null, null, null);
	}

	@Override
	public void finish() {
		AppStateManager.getInstance().detach();
		fragments = null;
		pagerAdapter.notifyDataSetChanged();
		super.finish();
	}

	/**
	 * Static and shared by all instances; setCallback replaces it, and result code 1 calls its
	 * refresh.
	 */
	static SpaceCallback callback;

	public void setCallback(SpaceCallback callback) {
		ActivityJobSpace.callback = callback;
	}

	/**
	 * Only index 0 builds a page: a JobSpaceFragment with title "1", type 5, sub_type mType, and
	 * is_self and mUid passed as strings. The array has one slot, so 0 is the only index in range;
	 * the default branch returns whatever that slot already holds.
	 */
	BaseFragment createFragment(int index) {
		switch (index) {
		case 0:
			Bundle b0 = new Bundle();
			b0.putString("title", "1");

			b0.putInt("type", 5);
			b0.putInt("sub_type", mType);
			b0.putString("is_self", isSelf + "");
			b0.putString("mUid", myuid + "");

			fragments[index] = JobSpaceFragment.newInstance();
			((JobSpaceFragment) fragments[index]).setActivity(this);
			fragments[index].setArguments(b0);
			break;
		default:
			break;
		}

		return fragments[index];
	}

	static int pendingCount = 0;

	/**
	 * A question mark is appended to the message. The confirm listener receives count, and the
	 * cancel action has no listener.
	 */
	private void showConfirmDialog(String message, int count) {
		DialogUtils.showDialog(this, null, message + "?", true, true, "确定",
				"取消", new JobSpaceConfirmListener(this, count), null);
	}

	/**
	 * uid must parse as an int, or parseInt throws NumberFormatException, and a logged-in user
	 * must exist. For the viewer's own uid the parameter list stays null and the post is still
	 * sent with it. Replies go to requestCallback.
	 */
	public void requestHostInfo(String uid) {
		ArrayList<NameValuePair> nameValuePairs = null;

		// visits to one's own space are not recorded
		if (Integer.parseInt(uid) != UserManager.getInstance().getCurrentUser().uid) {
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("hostuid", uid));
			nameValuePairs.add(new BasicNameValuePair("visitorsuid",
					UserManager.getInstance().getCurrentUser().uid + ""));
			nameValuePairs.add(new BasicNameValuePair("authId", AuthManager
					.getAuthId()));
		}

		HttpRequester.post(nameValuePairs, ApiUrls.HOST_VISIT, requestCallback);
	}

	TextView shareText;
	TextView dynamicText;
	private UserSpacePagerAdapter pagerAdapter;

	/**
	 * Each id gets fake bold in initViews, so every entry must resolve to a TextView in the
	 * content layout.
	 */
	static int[] boldTextIds = { 2131165359, 2131165364, 2131165373,
			2131165377, 2131165381, 2131165385, 2131165413, 2131165424,
			2131165428, 2131165389, 2131165421, 2131165417, 2131165369,
			2131165393, 2131165397, 2131165401, 2131165405, 2131165409 };

	/**
	 * initTitleBar runs first because applyTheme uses infoTitle, titleLayout and titleText, which
	 * it assigns. The pager keeps fragments.length (one) pages alive off screen. It gets its
	 * adapter here, so finish and bindUserInfo may only notify it after this method has run.
	 */
	private void initViews() {

		initTitleBar();

		scrollView = (ScrollView) findViewById(2131165211);
		scrollView.setOnTouchListener(new ScrollTouchListener(this));
		photoLayout = (RelativeLayout) findViewById(2131165357);
		contentLayout = (RelativeLayout) findViewById(2131165209);

		profileLayout = (RelativeLayout) findViewById(2131165337);

		headerImage = (ImageView) findViewById(2131165336);
		avatarImage = (ImageView) findViewById(2131165339);

		leftLayout = (RelativeLayout) findViewById(2131165341);
		rightLayout = (RelativeLayout) findViewById(2131165344);

		unitText = (TextView) findViewById(2131165353);
		shareText = (TextView) findViewById(2131166362);
		dynamicText = (TextView) findViewById(2131165458);

		overlayView = (View) findViewById(2131167008);
		overlayView.setAlpha(1);

		coverImage = (ImageView) findViewById(2131165682);

		touchLayout = (RelativeLayout) findViewById(2131165671);
		touchLayout.setOnTouchListener(new LayoutTouchListener(this));

		viewPager = (UserSpaceViewPager) findViewById(2131165203);

		viewPager.getViewTreeObserver().addOnGlobalLayoutListener(
				new GlobalLayoutListener(this));

		viewPager.setOffscreenPageLimit(fragments.length);
		pagerAdapter = new UserSpacePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);

		ImageButton backButton = (ImageButton) findViewById(2131165437);

		// This local back button is a different view from the backButton field that initTitleBar
		// sets.
		backButton.setOnClickListener(new JobSpaceBackClickListener(this));

		for (int resId : boldTextIds) {
			((TextView) findViewById(resId)).getPaint().setFakeBoldText(true);

		}

		RelativeLayout userImageLayout = (RelativeLayout) findViewById(2131165340);
		userImageLayout.setOnClickListener(new JobSpaceProfileClickListener(this));

		applyTheme(true);

		setupTypeViews();
	}

	/**
	 * My space adds nothing. HR space wires both side layouts to the left listener, teacher space
	 * wires both to the right listener, and friend space (type 1) gets no listeners and no texts
	 * here.
	 */
	void setupTypeViews() {
		LeftClickListener leftClickListener = new LeftClickListener(this);
		RightClickListener rightClickListener = new RightClickListener(this);

		if (mType == PAGER_TYPE_MY_SPACE) {

		} else if (mType == PAGER_TYPE_HR_SPACE) {
			if (headerImage != null) {
				headerImage.setImageResource(2130837704);
			}
			leftLayout.setOnClickListener(leftClickListener);
			rightLayout.setOnClickListener(leftClickListener);
			unitText.setText("单位：百度");

			if (shareText != null) {
				shareText.setText("分享");
			}

			if (dynamicText != null) {
				dynamicText.setText("动态");
			}
		} else if (mType == PAGER_TYPE_TEACHER_SPACE) {
			if (headerImage != null) {
				headerImage.setImageResource(2130838685);
			}
			leftLayout.setOnClickListener(rightClickListener);
			rightLayout.setOnClickListener(rightClickListener);
			unitText.setText("单位：北大");
			if (shareText != null) {
				shareText.setText("分享");
			}

			if (dynamicText != null) {
				dynamicText.setText("动态");
			}
		}
	}

	boolean isSelfSpace() {
		return isSelf;
	}

	/**
	 * Two chained if-chains style the InfoTitle widget and then the plain title bar by mType; a
	 * type outside 0–3 leaves both untouched. With isTouchEvent true the profile views are only
	 * looked up. With false, unit, age, sex, location, title and area text all get one colour.
	 */
	public void applyTheme(boolean isTouchEvent) {
		if (mType == PAGER_TYPE_MY_SPACE) {
			infoTitle.setBackground(2131230756);
			infoTitle.setTitle2("职业空间");
			infoTitle.setTitle2TextColor(getResources().getColor(2131230745));
			infoTitle.setSplitLineBackground(Color.parseColor("#00000000"));

		} else if (mType == PAGER_TYPE_FRIEND_SPACE) {
			infoTitle.setBackground(2131230756);
			infoTitle.setTitle2("职业空间");
			infoTitle.setTitle2TextColor(getResources().getColor(2131230745));
			infoTitle.setSplitLineBackground(Color.parseColor("#00000000"));
		}

		else if (mType == PAGER_TYPE_HR_SPACE) {

			infoTitle.setBackground(2131230756);
			infoTitle.setTitle2("HR空间");
			infoTitle.setTitle2TextColor(getResources().getColor(2131230745));
			infoTitle.setSplitLineBackground(2131230756);

		} else if (mType == PAGER_TYPE_TEACHER_SPACE) {
			infoTitle.setBackground(2131230756);
			infoTitle.setTitle2("教师空间");
			infoTitle.setTitle2TextColor(getResources().getColor(2131230745));
			infoTitle.setSplitLineBackground(Color.parseColor("#00000000"));

		}

		if (mType == PAGER_TYPE_MY_SPACE) {
			titleLayout.setBackgroundColor(getResources().getColor(
					2131230737));
			titleText.setText("职业空间");
			titleText.setTextColor(getResources().getColor(2131230745));
		} else if (mType == PAGER_TYPE_FRIEND_SPACE) {
			titleLayout.setBackgroundColor(getResources().getColor(
					2131230737));
			titleText.setText("职业空间");
			titleText.setTextColor(getResources().getColor(2131230745));
		}

		else if (mType == PAGER_TYPE_HR_SPACE) {
			titleLayout.setBackgroundColor(getResources().getColor(
					2131230737));
			titleText.setText("HR空间");
			titleText.setTextColor(getResources().getColor(2131230745));
		} else if (mType == PAGER_TYPE_TEACHER_SPACE) {
			titleLayout.setBackgroundColor(getResources().getColor(
					2131230737));
			titleText.setText("HR空间");
			titleText.setTextColor(getResources().getColor(2131230745));
		}

		if (isTouchEvent) {
			RelativeLayout leftLayout = (RelativeLayout) findViewById(2131165341);
			RelativeLayout rightLayout = (RelativeLayout) findViewById(2131165344);

			TextView unitTextView = (TextView) findViewById(2131165353);
			TextView areaTextView = (TextView) findViewById(2131165352);
			TextView ageTextView = (TextView) findViewById(2131165347);
			TextView sexTextView = (TextView) findViewById(2131165346);
			TextView titleTextView = (TextView) findViewById(2131165342);
			TextView locationView = (TextView) findViewById(2131165343);
			TextView loginNameView = (TextView) findViewById(2131165709);

		} else {
			RelativeLayout leftLayout = (RelativeLayout) findViewById(2131165341);
			RelativeLayout rightLayout = (RelativeLayout) findViewById(2131165344);
			TextView unitTextView = (TextView) findViewById(2131165353);
			TextView areaTextView = (TextView) findViewById(2131165352);
			TextView ageTextView = (TextView) findViewById(2131165347);
			TextView sexTextView = (TextView) findViewById(2131165346);
			TextView titleTextView = (TextView) findViewById(2131165342);
			TextView locationView = (TextView) findViewById(2131165343);

			TextView loginNameView = (TextView) findViewById(2131165709);

			unitTextView.setTextColor(getResources().getColor(
					2131230760));
			ageTextView.setTextColor(getResources().getColor(2131230760));
			sexTextView.setTextColor(getResources().getColor(2131230760));

			locationView.setTextColor(getResources().getColor(
					2131230760));
			titleTextView
					.setTextColor(getResources().getColor(2131230760));
			areaTextView.setTextColor(getResources().getColor(
					2131230760));
		}
	}

	/**
	 * Reads the real display metrics, stores the height in the static field and also returns it.
	 */
	private int loadScreenHeight() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		return screenHeight;
	}

	public TextView nickText, sexText, ageText, locationText, praiseText,
			statusText, schoolText, companyText, jobDreamText,
			descriptionText;
	public LinearLayout companyLayout, jobDreamLayout, descriptionLayout;
	ImageView stateIcon;

	private ImageView avatarView;

	/**
	 * In self space the argument is ignored and the logged-in user is bound instead. A null user
	 * changes nothing, not even the adapter. Otherwise the method re-finds the views and rebinds
	 * every listener on each call, so repeated onResume calls are expected. It fills fields that
	 * are null or empty with placeholders, hides them, or leaves them unchanged, depending on the
	 * field.
	 */
	void bindUserInfo(User user) {

		if (isSelfSpace()) {
			user = UserManager.getInstance().getCurrentUser();
		}

		if (user != null) {

			loadScreenHeight();
			// This needs a logged-in user even when another person's space is shown.
			currentUid = UserManager.getInstance().getCurrentUser().uid;
			TextView tv_striving = (TextView) findViewById(2131165414);
			LinearLayout layout_familyInfo = (LinearLayout) findViewById(2131165429);

			TextView tv_qq = (TextView) findViewById(2131165432);
			TextView tv_phone = (TextView) findViewById(2131165430);

			TextView tv_email = (TextView) findViewById(2131165431);
			TextView tv_wechat = (TextView) findViewById(2131165433);
			TextView tv_fwplace = (TextView) findViewById(2131165425);
			TextView tv_school = (TextView) findViewById(2131165374);
			TextView tv_user_name = (TextView) findViewById(2131165365);
			TextView tv_login_name = (TextView) findViewById(2131165366);
			TextView tv_character = (TextView) findViewById(2131165378);

			TextView tv_ability = (TextView) findViewById(2131165382);
			TextView tv_work_exp = (TextView) findViewById(2131165390);
			TextView tv_expect_salary = (TextView) findViewById(2131165422);
			TextView tv_expect_jobs = (TextView) findViewById(2131165354);
			TextView tv_extra_info = (TextView) findViewById(2131165370);

			RelativeLayout layout_family = (RelativeLayout) findViewById(2131165419);
			RelativeLayout layout_exp = (RelativeLayout) findViewById(2131165362);
			RelativeLayout layout_character = (RelativeLayout) findViewById(2131165371);
			RelativeLayout layout_school = (RelativeLayout) findViewById(2131165375);
			RelativeLayout layout_birth_place = (RelativeLayout) findViewById(2131165379);
			RelativeLayout layout_location = (RelativeLayout) findViewById(2131165383);
			RelativeLayout layout_user_name = (RelativeLayout) findViewById(2131165411);
			RelativeLayout layout_expect_job = (RelativeLayout) findViewById(2131165356);
			RelativeLayout layout_work_exp = (RelativeLayout) findViewById(2131165426);
			RelativeLayout layout_job_expectation = (RelativeLayout) findViewById(2131165387);

			RelativeLayout layout_expect_location = (RelativeLayout) findViewById(2131165415);
			RelativeLayout layout_live_location = (RelativeLayout) findViewById(2131165367);

			RelativeLayout layout_education = (RelativeLayout) findViewById(2131165391);

			RelativeLayout layout_professional = (RelativeLayout) findViewById(2131165395);

			RelativeLayout layout_graduation = (RelativeLayout) findViewById(2131165399);
			RelativeLayout layout_major = (RelativeLayout) findViewById(2131165403);

			RelativeLayout layout_result = (RelativeLayout) findViewById(2131165407);
			TextView tv_folk = (TextView) findViewById(2131165351);
			TextView tv_height = (TextView) findViewById(2131165349);
			TextView tv_location_detail = (TextView) findViewById(2131165343);

			TextView tv_striving_notice = (TextView) findViewById(2131165709);

			TextView tv_exp = (TextView) findViewById(2131165386);

			TextView tv_expect_info = (TextView) findViewById(2131165345);

			TextView tv_curstatus = (TextView) findViewById(2131165353);
			TextView tv_age = (TextView) findViewById(2131165347);
			TextView tv_sex = (TextView) findViewById(2131165346);

			TextView tv_display_name = (TextView) findViewById(2131165342);
			nickText = (TextView) findViewById(2131165706);
			sexText = (TextView) findViewById(2131165699);
			ageText = (TextView) findViewById(2131165700);
			locationText = (TextView) findViewById(2131165702);
			statusText = (TextView) findViewById(2131165697);
			schoolText = (TextView) findViewById(2131165694);
			companyText = (TextView) findViewById(2131165691);
			jobDreamText = (TextView) findViewById(2131165688);
			descriptionText = (TextView) findViewById(2131165685);

			companyLayout = (LinearLayout) findViewById(2131165689);
			jobDreamLayout = (LinearLayout) findViewById(2131165686);
			descriptionLayout = (LinearLayout) findViewById(2131165683);

			avatarView = (ImageView) findViewById(2131165679);

			avatarView.setOnClickListener(new JobSpaceAvatarClickListener(this, user));

			// Only the owner sees the edit icon and gets its click listener.
			if (isSelf) {
				editImage.setVisibility(View.VISIBLE);

				editImage.setOnClickListener(new EditClickListener(this));
			} else {
				editImage.setVisibility(View.GONE);
			}
			stateIcon = (ImageView) findViewById(2131165680);

			// Self space always gets one icon. Otherwise attState chooses: "00" and "01" each have
			// their own icon, and any other value gets the third.
			if (isSelfSpace()) {
				stateIcon.setImageResource(2130838218);
			} else if (attState.equals("00")) {
				stateIcon.setImageResource(2130838728);
			} else if (attState.equals("01")) {
				stateIcon.setImageResource(2130838729);
			} else {
				stateIcon.setImageResource(2130838730);
			}

			stateIcon.setOnClickListener(stateClickListener);
			// A non-empty backname wins and is kept in mBackName; otherwise a non-empty nick is
			// shown and kept in nickName; with neither, nickText keeps its old text.
			if (user.backname != null && !user.backname.isEmpty()) {
				mBackName = user.backname;

				nickText.setText(user.backname);
			} else {
				if (user.nick != null && !user.nick.isEmpty()) {
					nickText.setText(user.nick);
					nickName = user.nick;
				}
			}

			if (user.isShowName()) {
				if (user.name != null && !user.name.isEmpty()) {
					tv_display_name.setText(user.name);
				}
			} else {
				if (user.nick != null && !user.nick.isEmpty()) {
					tv_display_name.setText(user.nick);
				}
			}
			if (user.isShowAge()) {
				tv_age.setText(user.getAge() + "岁");
				ageText.setText(user.getAge() + "岁");
			} else {
				tv_age.setText("");
				ageText.setText("");
			}
			// Codes "1" and "2" map to the two sexes, and any other non-empty code blanks the
			// views. A null or empty code leaves them as they were.
			if (user.sex != null && !user.sex.isEmpty()) {
				if (user.sex.equals("1")) {
					tv_sex.setText("男");
					sexText.setText("男");
				} else if (user.sex.equals("2")) {
					tv_sex.setText("女");
					sexText.setText("女");
				} else {
					tv_sex.setText(" ");
					sexText.setText("");
				}
			}

			if (user.folk != null && !user.folk.isEmpty()) {
				tv_folk.setText(user.folk);
			} else {
				tv_folk.setText("未填写");
			}

			if (user.height != null && !user.height.isEmpty()) {
				tv_height.setText(user.height + "厘米");
			} else {
				tv_height.setText("未填写");
			}

			if (user.praise != null && !user.praise.isEmpty()) {
				praiseText.setText(user.praise);
			}
			if (user.curstatus != null && !user.curstatus.isEmpty()) {
				tv_curstatus.setText(user.curstatus);

				statusText.setText(user.curstatus);
			}
			if (user.location != null && !user.location.isEmpty()) {
				String location = AddressUtils.getAreaName(user.location);

				tv_location_detail.setText(location);
				locationText.setText(location);
			}
			if (user.description != null && !user.description.isEmpty()) {
				descriptionText.setText(user.description);
				descriptionLayout.setVisibility(View.VISIBLE);
			} else {
				descriptionLayout.setVisibility(View.GONE);
			}

			DictManager indus = DataManager.getInstance().getDict(5);
			String expectIndusDis = "";
			// eindustry holds up to three two-digit codes separated by one character
			if (user.eindustry != null && user.eindustry.length() == 2) {
				expectIndusDis = "期望行业：";
				// Worked case: "01,05" has length 5, so ids "01" (chars 0–2) and "05" (chars 3–5)
				// are looked up and joined with "、". Any length other than 2, 5 or 8 falls through
				// to the not-filled text.
				String name1 = indus.getName(user.eindustry.substring(0, 2));
				expectIndusDis += name1;
			} else if (user.eindustry != null && user.eindustry.length() == 5) {
				String id1 = user.eindustry.substring(0, 2);
				String name1 = indus.getName(id1);
				String id2 = user.eindustry.substring(3, 5);
				String name2 = indus.getName(id2);

				expectIndusDis = "期望行业：" + name1 + "、" + name2;
			} else if (user.eindustry != null && user.eindustry.length() == 8) {
				String id1 = user.eindustry.substring(0, 2);
				String name1 = indus.getName(id1);
				String id2 = user.eindustry.substring(3, 5);
				String name2 = indus.getName(id2);

				String id3 = user.eindustry.substring(6, 8);
				String name3 = indus.getName(id3);

				expectIndusDis = "期望行业：" + name1 + "、" + name2 + "、" + name3;
			} else {
				expectIndusDis = "期望行业：未填写";
			}
			String expectcareer = "";
			if (user.expcareer != null && !user.expcareer.isEmpty()) {

				expectcareer = user.expcareer + "、";
			}

			String expe_posi_dis = "";

			DictManager jobs = DataManager.getInstance().getDict(4);

			// Same fixed layout as eindustry, but with no fallback: any other length leaves
			// expe_posi_dis empty.
			if (user.expjob.length() == 2) {
				expe_posi_dis = jobs.getName(user.expjob.substring(0, 2));
			} else if (user.expjob.length() == 5) {
				String id1 = user.expjob.substring(0, 2);
				String id2 = user.expjob.substring(3, 5);
				String name1 = jobs.getName(id1);
				String name2 = jobs.getName(id2);

				expe_posi_dis = name1 + "、" + name2;
			} else if (user.expjob.length() == 8) {
				String id1 = user.expjob.substring(0, 2);
				String id2 = user.expjob.substring(3, 5);
				String id3 = user.expjob.substring(6, 8);

				String name1 = jobs.getName(id1);
				String name2 = jobs.getName(id2);

				String name3 = jobs.getName(id3);

				expe_posi_dis = name1 + "、" + name2 + "、" + name3;
			}

			// Both parts are required. With expcareer "Sales" and expjob "03", the line reads the
			// prefix, "Sales、" and the name for "03"; if either part is missing, the not-filled
			// text is shown.
			if (expe_posi_dis.isEmpty() || expectcareer.isEmpty()) {
				tv_expect_jobs.setText("期望职位：未填写");
			} else {
				tv_expect_jobs.setText("期望职位：" + expectcareer + expe_posi_dis);
			}

			// Composed even when parts are empty, and handed to a runnable posted on
			// tv_expect_jobs. It therefore runs on the UI thread after the current binding pass,
			// once the views have been laid out.
			String s = "期望职位：" + expectcareer + expe_posi_dis + "\n"
					+ expectIndusDis;

			tv_expect_jobs.post(new ExpectInfoRunnable(this, tv_expect_info,
					tv_expect_jobs, s));

			TextParser parser = new TextParser();

			String charactersDis = "";

			// TextParser output decides visibility: a null or empty result hides the job-dream
			// block.
			String j = parser.parse(user.jobdream);
			if (j == null || j.isEmpty()) {
				jobDreamLayout.setVisibility(View.GONE);
			} else {
				jobDreamLayout.setVisibility(View.VISIBLE);
				jobDreamText.setText(j);
			}

			if (user.name != null && !user.name.isEmpty()) {
				tv_user_name.setText(user.name);
			}
			if (user.loginname != null && !user.loginname.isEmpty()) {
				tv_login_name.setText("(" + user.loginname + ")");
				loginName = user.loginname;

				tv_login_name
						.setOnClickListener(new LoginNameClickListener(this));
			}

			String schoolDis = "";
			String gradeDis = "";
			String majorDis = "";
			String gradateDis = "";

			DictManager grades = DataManager.getInstance().getDict(2);
			if (user.grade != null && !user.grade.isEmpty()) {
				gradeDis = grades.getName(user.grade);
			}

			if (user.schid != null && !user.schid.isEmpty()) {
				// "00000" means the school is free text in user.school. Any other id is looked up
				// in dictionary 0, trimmed and padded with three spaces; a missing name leaves
				// just the three spaces.
				if (!user.schid.equals("00000")) {
					DictManager shools = DataManager.getInstance().getDict(0);
					schoolDis = shools.getName(user.schid);

					if (schoolDis == null) {
						schoolDis = "   ";
					} else {
						schoolDis = schoolDis.trim();
						schoolDis += "   ";

					}
				} else {
					if (user.school != null && !user.school.isEmpty()) {
						schoolDis = user.school + "   ";

					}
				}
			}

			// Free-text profession wins over the coded professions, which is looked up in
			// dictionary 1.
			if (user.profession != null && !user.profession.isEmpty()) {
				majorDis = user.profession + "专业 " + "  ";
			} else if (user.professions != null && !user.professions.isEmpty()) {
				DictManager major = DataManager.getInstance().getDict(1);

				majorDis = major.getName(user.professions) + "专业 " + "  ";
			}

			if (user.gradate != null && !user.gradate.isEmpty()) {
				gradateDis = user.gradate + "年毕业 ";
			}

			String gs = "";

			// The school and grade part appears only if schid or grade is non-empty. tv_school
			// gets two lines, and schoolText gets one line with three spaces between the parts.
			if ((user.schid != null && !user.schid.isEmpty())
					|| (user.grade != null && !user.grade.isEmpty())) {
				gs = schoolDis + gradeDis;
			}

			tv_school.setText(gs + "\n" + majorDis + gradateDis);

			schoolText.setText(gs + "   " + gradateDis);

			if (user.fwplace != null && !user.fwplace.isEmpty()) {

				String location = AddressUtils.getAreaName(user.fwplace);
				tv_fwplace.setText(location);

			}

			if (user.characters != null && !user.characters.isEmpty()) {
				charactersDis = parser.parse(user.characters);
				tv_character.setText(charactersDis);

			}

			if (user.ability != null && !user.ability.isEmpty()) {
				tv_ability.setText(parser.parse(user.ability));
			}

			if (user.exp != null && !user.exp.isEmpty()) {
				tv_exp.setText(parser.parse(user.exp));
			}
			if (user.jobdream != null && !user.jobdream.isEmpty()) {
				tv_striving.setText(parser.parse(user.jobdream));
			}

			if (user.workexp != null && !user.workexp.isEmpty()) {
				tv_work_exp.setText(parser.parse(user.workexp));
			}

			if (user.expsalary != null && !user.expsalary.isEmpty()) {
				DictManager salary = DataManager.getInstance().getDict(3);

				String dis = salary.getName(user.expsalary);
				tv_expect_salary.setText(dis);
			}

			String tempPhone = "";
			// Text is set even when there is no number, as an empty string. Visibility is then
			// decided again below, where isShowPhone has the final say.
			if (user.contphone == null || user.contphone.isEmpty()) {
				tv_phone.setVisibility(View.GONE);
			} else {
				tempPhone = "电话: " + user.contphone;

				tv_phone.setVisibility(View.VISIBLE);
			}

			tv_phone.setText(tempPhone);

			if (user.contphone != null && !user.contphone.isEmpty()
					&& user.isShowPhone()) {
				tv_phone.setVisibility(View.VISIBLE);
			} else {
				tv_phone.setVisibility(View.GONE);
			}

			String tempEmail = "";

			// Email, QQ and WeChat, unlike the phone, show whenever a value exists, with no
			// visibility flag.
			if (user.email == null || user.email.isEmpty()) {
				tv_email.setVisibility(View.GONE);
			} else {
				tempEmail = "邮箱: " + user.email;
				tv_email.setVisibility(View.VISIBLE);
			}

			tv_email.setText(tempEmail);

			String tempQQ = "";

			if (user.qq == null || user.qq.isEmpty()) {
				tv_qq.setVisibility(View.GONE);
			} else {
				tempQQ = "QQ号: " + user.qq;
				tv_qq.setVisibility(View.VISIBLE);
			}

			tv_qq.setText(tempQQ);

			String tempWechat = "";
			if (user.weixin == null || user.weixin.isEmpty()) {
				tv_wechat.setVisibility(View.GONE);
			} else {
				tempWechat = "微信号: " + user.weixin;
				tv_wechat.setVisibility(View.VISIBLE);
			}

			tv_wechat.setText(tempWechat);

			String hometownExtraInfoDis = "";
			String overSeaExpDis = "";
			String marstaDis = "";
			String extraInfo = "";
			String poliDis = "";
			if (user.hometown != null && !user.hometown.isEmpty()) {
				hometownExtraInfoDis = user.hometown + "人 / ";
			}
			if (user.marsta != null && !user.marsta.isEmpty()) {
				DictManager marsta = DataManager.getInstance().getDict(7);
				marstaDis = marsta.getName(user.marsta);
			}

			if (user.oseaexp != null && !user.oseaexp.isEmpty()) {
				if (user.oseaexp.equals("1")) {
					overSeaExpDis = "有海外经历 / ";
				}
			}
			if (user.poliout != null && !user.poliout.isEmpty()) {
				DictManager poli = DataManager.getInstance().getDict(8);
				poliDis = poli.getName(user.poliout);
				poliDis += " / ";
			}

			// Worked case: hometown "X" and political status "Y", with no overseas or marital
			// entry, give "X人 / Y / ". The last two characters "/ " are cut, leaving "X人 / Y ".
			// The length > 1 check keeps the substring start from going negative.
			extraInfo = hometownExtraInfoDis + poliDis + overSeaExpDis
					+ marstaDis;
			// drop a trailing separator
			if (extraInfo.length() > 1
					&& extraInfo.substring(extraInfo.length() - 2,
							extraInfo.length()).equals("/ ")) {
				extraInfo = extraInfo.substring(0, extraInfo.length() - 2);
			}

			tv_extra_info.setText(extraInfo);

			String url;
			// The header avatar uses napicsurl when the real head may be shown and nipicsurl
			// otherwise, each with its own fallback image. The round avatarView always uses
			// nipicsurl with rounded options.
			if (user.isShowTrueHead()) {
				url = user.napicsurl;
				if (url != null && !url.isEmpty()) {

					ImageLoader.getInstance().displayImage(url, avatarImage,
							MyApplication.getInstance().placeholderImageOptions);
				} else {
					avatarImage.setImageResource(2130837720);
				}

			} else {
				url = user.nipicsurl;
				if (url == null || url.length() == 0) {
					avatarImage.setImageResource(2130837718);
				} else {
					ImageLoader.getInstance().displayImage(url, avatarImage,
							MyApplication.getInstance().placeholderImageOptions);
				}
			}
			url = user.nipicsurl;
			if (url == null || url.length() == 0) {
				avatarView.setImageResource(2130837718);
			} else {
				ImageLoader.getInstance().displayImage(url, avatarView,
						MyApplication.getInstance().roundedImageOptions);
			}

			String company = "";
			String industryName = "";
			String job = "";
			// Free-text industry wins whenever it is present; the code industrytype is looked up
			// in dictionary 11 only when the text is empty. Job follows the same rule with
			// dictionary 12.
			if ((user.industry != null && !user.industry.isEmpty())
					|| (user.industrytype != null && !user.industrytype.isEmpty())) {

				if ((user.industry != null && !user.industry.isEmpty())
						&& (user.industrytype == null || user.industrytype
								.isEmpty())) {
					industryName = user.industry;
				} else if ((user.industry == null || user.industry.isEmpty())
						&& (user.industrytype != null && !user.industrytype
								.isEmpty())) {
					DictManager industry = DataManager.getInstance().getDict(
							11);

					industryName = industry.getName(user.industrytype);
				} else if ((user.industry != null && !user.industry.isEmpty())
						&& (user.industrytype != null && !user.industrytype
								.isEmpty())) {
					industryName = user.industry;
				}
			}

			if (user.company != null && !user.company.isEmpty()) { // 公司
				company = user.company;
			}
			if ((user.job != null && !user.job.isEmpty())
					|| (user.jobtype != null && !user.jobtype.isEmpty())) {

				if ((user.job != null && !user.job.isEmpty())
						&& (user.jobtype == null || user.jobtype.isEmpty())) {
					job = user.job;
				} else if ((user.job == null || user.job.isEmpty())
						&& (user.jobtype != null && !user.jobtype.isEmpty())) {
					DictManager jobs1 = DataManager.getInstance().getDict(12);
					job = jobs1.getName(user.jobtype);
				} else if ((user.job != null && !user.job.isEmpty())
						&& (user.jobtype != null && !user.jobtype.isEmpty())) {
					job = user.job;
				}
			}

			// Dictionary lookups may return null, so both values are normalised to "" before the
			// comparisons below.
			if (industryName == null) {
				industryName = "";
			}
			if (job == null) {
				job = "";
			}
			// company is never null here, so only emptiness matters. With all three present,
			// industry is left out and company plus job are shown. With all three empty, the block
			// is hidden. Example: industry "IT", no company, job "Dev" gives "IT   Dev".
			if (!(industryName == null)
					&& !industryName.equalsIgnoreCase("")
					&& !(company == null)
					&& !company.equalsIgnoreCase("")
					&& !(job == null) && !job.equalsIgnoreCase("")) {
				companyText.setText(company + "   " + job);
				companyLayout.setVisibility(View.VISIBLE);
			} else if (industryName.equalsIgnoreCase("")
					&& company.equalsIgnoreCase("")
					&& job.equalsIgnoreCase("")) {
				companyLayout.setVisibility(View.GONE);
			} else if (!industryName.equalsIgnoreCase("")
					&& !company.equalsIgnoreCase("")
					&& job.equalsIgnoreCase("")) {
				companyLayout.setVisibility(View.VISIBLE);
				companyText.setText(industryName + "   " + company);

			} else if (!industryName.equalsIgnoreCase("")
					&& company.equalsIgnoreCase("")
					&& !job.equalsIgnoreCase("")) {
				companyLayout.setVisibility(View.VISIBLE);
				companyText.setText(industryName + "   " + job);

			} else if (!industryName.equalsIgnoreCase("")
					&& company.equalsIgnoreCase("")
					&& job.equalsIgnoreCase("")) {
				companyLayout.setVisibility(View.VISIBLE);
				companyText.setText(industryName);

			} else if (industryName.equalsIgnoreCase("")
					&& !company.equalsIgnoreCase("")
					&& job.equalsIgnoreCase("")) {
				companyLayout.setVisibility(View.VISIBLE);
				companyText.setText(company);

			} else if (industryName.equalsIgnoreCase("")
					&& !company.equalsIgnoreCase("")
					&& !job.equalsIgnoreCase("")) {
				companyLayout.setVisibility(View.VISIBLE);
				companyText.setText(company + "   " + job);

			} else if (industryName.equalsIgnoreCase("")
					&& company.equalsIgnoreCase("")
					&& !job.equalsIgnoreCase("")) {
				companyLayout.setVisibility(View.VISIBLE);
				companyText.setText(job);
			}

			// Notifies the pager so its page can pick up the freshly bound profile.
			pagerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Always false, so after the popup check onKeyUp falls through to super for the back key.
	 */
	boolean isHandlingBack() {
		return false;
	}

	/**
	 * Sets up two title bars: the InfoTitle widget and a plain layout with its own back and right
	 * buttons. The owner gets a more-menu button, and other viewers get a share button. The two
	 * text views are INVISIBLE, not GONE, so the layout keeps their space.
	 */
	void initTitleBar() {
		infoTitle = (InfoTitle) findViewById(2131165549);
		leftTitleText = (TextView) findViewById(2131165436);

		infoTitle.setBtnLeftOnClickListener(new TitleLeftListener(this));
		if (isSelfSpace()) {
			infoTitle.setBtnRightBackground(2130838254);
		} else {
			infoTitle.setBtnRightBackground(0);

			((TextView) findViewById(2131167172)).setVisibility(View.INVISIBLE);
			((TextView) findViewById(2131167171)).setVisibility(View.INVISIBLE);
			ImageButton shareButton = (ImageButton) findViewById(2131165438);
			shareButton.setVisibility(View.VISIBLE);
			shareButton.setImageResource(2130838211);

		}
		infoTitle.setBtnRightOnClickListener(new TitleRightListener(this));

		titleLayout = (RelativeLayout) findViewById(2131165435);
		titleText = (TextView) findViewById(2131165674);
		titleText.setText("职业空间");

		backButton = (ImageButton) findViewById(2131165677);
		rightHintText = (TextView) findViewById(2131165676);

		rightHintText.setVisibility(View.INVISIBLE);
		backButton.setOnClickListener(new JobSpaceBackButtonListener(this));

		if (isSelfSpace()) {
			rightButton = (ImageButton) findViewById(2131165675);
			rightText = (TextView) findViewById(2131165678);
			rightText.setVisibility(View.GONE);
			rightButton.setImageResource(2130838254);

			rightButton.setOnClickListener(new MoreButtonListener(this));
		} else {
			rightText = (TextView) findViewById(2131165678);
			rightText.setVisibility(View.GONE);

			rightButton = (ImageButton) findViewById(2131165675);

			rightButton.setVisibility(View.VISIBLE);
			rightButton.setImageResource(2130838211);
			rightButton.setOnClickListener(new ShareButtonListener(this));
		}
	}

	/**
	 * The isFinishing check keeps a popup window from being shown on an activity that is closing.
	 * The window is only built once; its size comes from two dimension resources, and onPop wires
	 * its items.
	 */
	void showSelfMenu(View parentView) {
		if (!isFinishing()) {
			if (popupWindow == null) {
				popupWindow = new PopupMenuWindow(getLayoutInflater(), this,
						2130903411, 0, getResources()
								.getDimensionPixelSize(2131296679),
						getResources().getDimensionPixelSize(2131296680));
			}

			popupWindow.show(
					(WindowManager) getSystemService(Context.WINDOW_SERVICE),
					parentView, PopupConfig.MENU_OFFSET, 0);
		}
	}

	void showFriendMenu(View parentView) {
		if (!isFinishing()) {
			if (popupWindow == null) {
				popupWindow = new PopupMenuWindow(getLayoutInflater(), this,
						2130903412, 0, getResources()
								.getDimensionPixelSize(2131296679),
						getResources().getDimensionPixelSize(2131296680));
			}

			popupWindow.show(
					(WindowManager) getSystemService(Context.WINDOW_SERVICE),
					parentView, PopupConfig.MENU_OFFSET, 0);
		}
	}

	/**
	 * CLEAR_TOP brings an existing school screen in this task to the front and clears what is
	 * above it, instead of stacking a new one. The extras allow returning and give a fixed title.
	 */
	void openSchoolPage() {
		if (!isFinishing()) {
			Intent intent = new Intent(this, ActivitySchool.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Bundle bundle = new Bundle();

			bundle.putBoolean("can_return", true);
			bundle.putString("title", "北京蔚来科技大学");

			intent.putExtras(bundle);

			startActivity(intent);
		}
	}

	/**
	 * Only in self space with a logged-in user: a non-empty nipicsurl and description are both
	 * required before the recommend request runs with the area name of the user's location. The
	 * result goes to updateCallback; otherwise a toast is shown and isSubmitting is reset. The
	 * popup is dismissed in every case.
	 */
	void submitRecommend() {
		if (isSelfSpace()) {
			User user = UserManager.getInstance().getCurrentUser();

			if (user != null) {
				if (user.nipicsurl != null && !user.nipicsurl.isEmpty()
						&& user.description != null
						&& !user.description.isEmpty()) {
					String location = AddressUtils.getAreaName(user.location);

					DialogUtils.showProgress((Context) this, "自荐中...");

					UserManager.getInstance().recommend(location, updateCallback);
				} else {
					Toast.makeText(this, "请至少设置昵称头像和一句话介绍自己!",
							Toast.LENGTH_SHORT).show();
					isSubmitting = false;
				}
			}
		}

		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// an open popup menu consumes the back key
			if (popupWindow != null && popupWindow.dismissIfShowing()) {
				return true;
			}

			if (isHandlingBack()) {
				return true;
			}
		}

		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Extras keys read by readIntentExtras; callers must use these keys when starting this
	 * activity.
	 */
	public final static String USER_TYPE = "type";
	public final static String IS_SELF = "is_self";
	public final static String IS_USER_LOGINED = "is_userlogined";
	public final static String USER_UID = "uid";

	/**
	 * Values compared against mType; 0, my space, is also the default when the type extra is
	 * missing.
	 */
	private final static int PAGER_TYPE_MY_SPACE = 0;
	private final static int PAGER_TYPE_FRIEND_SPACE = 1;
	private final static int PAGER_TYPE_TEACHER_SPACE = 2;
	private final static int PAGER_TYPE_HR_SPACE = 3;

	/**
	 * Static, so a second instance of this activity overwrites the type used by the first.
	 */
	static int mType;
	public boolean isSelf;
	public boolean isUserLogined;
	public int myuid;
	int currentUid;
	/**
	 * Two-character follow code from the extras; bindUserInfo distinguishes "00", "01" and
	 * anything else.
	 */
	String attState;

	public RelativeLayout profileLayout;
	public RelativeLayout contentLayout;
	public RelativeLayout photoLayout;
	public InfoTitle infoTitle;
	public TextView leftTitleText;
	public ImageView coverImage;

	public RelativeLayout touchLayout;

	public View overlayView;

	ImageView headerImage;
	ImageView avatarImage;

	RelativeLayout leftLayout;
	RelativeLayout rightLayout;

	TextView unitText;

	RelativeLayout titleLayout;
	public ImageButton backButton;
	ImageButton rightButton;
	public TextView titleText;
	public TextView rightText;
	public TextView rightHintText;

	ScrollView scrollView;

	public UserSpaceViewPager viewPager;

	private RelativeLayout headerContainer;
	int offsetY = 0;
	int marginTop = 0;
	int marginBottom = 0;
	int scrollDelta = 0;

	public String mBackName = "";
	public String nickName = "";

	/**
	 * Holds one slot, matching the single page built in createFragment and the pager's off-screen
	 * limit.
	 */
	BaseFragment[] fragments = new BaseFragment[1];

	String loginName = "";

	PointF downPoint = new PointF();
	PointF movePoint = new PointF();

	/**
	 * Each callback object keeps a reference to this activity and reports its results back to it.
	 */
	private ResultCallback updateCallback = new UserUpdateCallback(this);

	private ResultCallback avatarCallback = new AvatarUploadCallback(this);

	ResultCallback cancelCallback = new CancelRecommendCallback(this);

	ResultCallback pickCallback = new PickRecommendCallback(this);

	/**
	 * Reset to false when a recommend attempt is refused for missing avatar or description.
	 */
	boolean isSubmitting = false;

	boolean isFollowed = false;
	String uidString;
	TextView friendStateText;

	String shareTitle;
	String shareContent;
	String shareUrl;
	String shareImageUrl;
	String shareMessage;

	public View.OnClickListener stateClickListener = new StateClickListener(this);

	public ResultCallback refreshCallback = new RefreshUserCallback(this);

	public ResultCallback deleteCallback = new DeleteFriendCallback(this);

	public ResultCallback requestCallback = new HostInfoCallback(this);

	private ClipboardManager mClipboard;

	/**
	 * Static; result code 150 replaces its photo list and rebinds its grid.
	 */
	static PhotoSelector photoSelector;
	private int currentPage = 0;

	@Override
	public void onPageScrollStateChanged(int position) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		this.currentPage = position;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	ArrayList<PhotoWall> photos = new ArrayList<PhotoWall>();

	@Override
	protected void onResume() {
		super.onResume();

		if (isSelfSpace()) {
			StatusManager.updateStatus("00");
		}

		bindUserInfo(currentUser);
	}

}
