/*
 * Base for detail pages: a subclass picks the layout and binds its own views, and this class reads
 * the page data from the intent extras, loads the url into a WebPageFragment and wires the bottom
 * bar, popup menu, share sheets and mail dialogs. onCreate fixes the order: loadLayout sets
 * layoutId before setContentView, the presenter exists before any popup reads favorite state, and
 * readIntentExtras fills url, title, type, disType and the rest before setupViews reads them.
 * Clicks go to listener objects that hold this activity, and server replies come back through the
 * ResultCallback fields. The popup menu and the mail dialog are kept as single instances in
 * popupWindow and dialog, replaced rather than stacked.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.listener.DialogListener;
import com.brarerio.android.colleague.service.DetailPresenter;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.widget.DetailActionListener;
import com.brarerio.android.colleague.widget.PopupMenuWindow;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ActivityDetailBase extends BaseActivity implements DetailActionListener {
	
	int pageIndex = 0;
	/**
	 * Negative means no count: setupViews hides the count label while this is below zero, and the
	 * value is passed to the web fragment as "comments".
	 */
	int commentNum = -1;
	int sourceId, userId;
	/**
	 * disType starts as "" so the equals checks in setupBottomViews have a string to test when the
	 * extras are read without source "02".
	 */
	String url, title, opinion, source, disType = "", hrEmail,  commentCountText;
	/**
	 * shareKey is source followed by sourceId, the key under which ApiUrls.isFavorited looks up
	 * the favorite state.
	 */
	String shareText = "", shareSubtitle = "", shareKey;
	/**
	 * type comes from the extras with default 2; 1 relabels the favor button and shows the other
	 * layout in the mail dialog, 2 shows the HR layout. popupMode picks the title and hint of the
	 * send_mail_dialog popup in onPop: 2 and 3 retitle it, 1 leaves it as inflated.
	 */
	int layoutId, type, popupMode, position;
	EditText titleEdit, inputEdit, mailEdit;
	boolean isFavorite, enableShare = true, enableCopy = true, isSharing;
	PopupMenuWindow popupWindow;
	TextView hrMailView;
	ImageButton backButton, moreButton;
	ImageView introView, opinionIcon, opinionArrow;
	TextView infoView, opinionView, favoriteView, favoriteBtn;
	WebPageFragment webFragment;
	ScrollView scrollView;
	ScaleAnimation scaleIn, scaleOut;
	Dialog dialog;
	RelativeLayout opinionLayout;
	String cachedValue;
	DetailPresenter presenter;
	
	/**
	 * Static, so both flags are shared by every detail page; sFavorited is read again from ApiUrls
	 * each time the detail menu opens.
	 */
	public static boolean sShowHint = true, sFavorited = false;

	/**
	 * Each callback is created with the activity and holds it, so replies arriving later can
	 * update this page's fields.
	 */
	private ResultCallback favoriteCallback = new FavoriteCallback(this);
	
	ResultCallback followCallback = new FollowCallback(this);
	
	ResultCallback shareCallback = new ShareCallback(this);
	
	ResultCallback commentCallback = new DetailCommentCallback(this);
	
	/**
	 * Returns early when the activity is finishing. If nothing has focus, getCurrentFocus returns
	 * null, and the keyboard is left as it is.
	 */
	public static void hideKeyboard(Activity activity) {
		if (activity.isFinishing()) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
		View focus = activity.getCurrentFocus();
		if (imm.isActive() && focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * Runs a DelayedActivityTask for the activity on the handler's thread after delay
	 * milliseconds.
	 */
	public static void postDelayedRun(Handler handler, Activity activity, long delay) {
		handler.postDelayed(new DelayedActivityTask(activity), delay);
	}
	
	private void initBackButton() {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.title_bar);
		// The button is looked up by a raw id inside the title bar, not in the whole window.
		Button backBtn = (Button) linearLayout.findViewById(2131166594);
		backBtn.setOnClickListener(new TitleBackClickListener(this));
	}
	
	ResultCallback hrCallback = new HrMailCallback(this);
	
	ResultCallback requestCallback = new RequestCallback(this);
	
	private void initPresenter() {
		// Created in onCreate before setupViews, so onPop can ask presenter.isFavorite when the
		// detail menu opens.
		presenter = new DetailPresenter(this);
	}
	
	private void setupViews() {
		// The subclass binds its own views and listeners first; the shared lookups below work on
		// the same content view.
		findViews();
		setupListeners();

		titleEdit = (EditText) findViewById(R.id.etitle);
		if (titleEdit != null) {
			// The edit field shows the url, not the title.
			titleEdit.setText(url);
		}

		TextView titleTextView = (TextView) findViewById(R.id.general_title_bar_title);
		if (titleTextView != null && title != null) {
			titleTextView.setText(title);
		}
		
		scrollView = (ScrollView) findViewById(R.id.main_scrollview);

		TextView countView = (TextView) findViewById(R.id.commentlb);
		if (countView != null) {
			// With commentNum -1 the label is hidden; with 0 it is shown as "0".
			if (commentNum < 0) {
				countView.setVisibility(View.GONE);
			} else {
				countView.setVisibility(View.VISIBLE);
				countView.setText(Integer.toString(commentNum));
			}
		}

		setupBottomViews();

		// Runs last, after scrollView is looked up, because the "set_height" argument depends on
		// whether that view exists.
		loadWebFragment();
	}
	
	final void loadWebFragment() {
		// Only layouts that contain the webfragment container get a fragment; others skip the
		// whole load.
		if (findViewById(R.id.webfragment) != null) {
			Bundle arguments = new Bundle();
			arguments.putString("url", url);
			arguments.putBoolean("rotate", false);
			arguments.putBoolean("zoom", false);
			arguments.putBoolean("set_height", scrollView != null);
			arguments.putInt("comments", commentNum);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			webFragment = WebPageFragment.newInstance();
			// The fragment gets the activity's progress bar and comment layout as plain fields
			// before the transaction commits.
			webFragment.progressBar = (ProgressBar) findViewById(R.id.progressbar);
			webFragment.commentLayout = (RelativeLayout) findViewById(R.id.comment_event_layout);
			webFragment.setArguments(arguments);
			transaction.replace(R.id.webfragment, webFragment);
			// commitAllowingStateLoss does not throw if the activity has already saved its state;
			// the change may then be lost on restore.
			transaction.commitAllowingStateLoss();
		}
	}
	
	/**
	 * Shares silently to the single platform WechatMoments.NAME, with the url as both text and
	 * link.
	 */
	final void showWechatShare() {
		ShareSDK.initSDK(this);
	    OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle(title);
		oks.setText(url);
		oks.setImagePath(prepareShareImage());
		oks.setUrl(url);
		oks.setSilent(true);
		oks.setPlatform(WechatMoments.NAME);
		oks.show(this, source, sourceId + "");
	}
	
	/**
	 * Opens the share sheet with the opinion as text and adds a custom entry that uses the same
	 * bitmap for both its states and hands the click to CopyLinkClickListener.
	 */
	private void showShareWithCopy() {
		ShareSDK.initSDK(this);
	    OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle(title + " -同事宝");
		oks.setText(opinion);
		oks.setImagePath(prepareShareImage());
		oks.setUrl(url);
		Bitmap enableLogo = BitmapFactory.decodeResource(this.getResources(), R.drawable.circle_leader);
		oks.setCustomerLogo(enableLogo, enableLogo, "复制链接", new CopyLinkClickListener(this));
	    oks.show(this, source, sourceId + "");
	}
	
	/**
	 * Copies the bundled share image to a fixed path on external storage once and returns that
	 * path; when the file already exists it is reused as is, and the path is returned even if the
	 * copy failed.
	 */
	private String prepareShareImage() {
		String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tsboss" + File.separator + "share_to_weixin1.png";
		String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tsboss";
		File dirFile = new File(dirPath);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		File file = new File(imagePath);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			AssetManager assets = this.getAssets();
			try {
				InputStream inputStream = assets.open("share_to_weixin1.png");
				BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
				FileOutputStream outputStream = new FileOutputStream(file);
				BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
				byte[] buffer = new byte[2048];
				// Copies in 2048-byte chunks until read returns no more bytes.
				for (int length = bufferedInputStream.read(buffer); length > 0; length = bufferedInputStream.read(buffer)) {
					bufferedOutputStream.write(buffer, 0, length);
				}
				bufferedOutputStream.flush();
				bufferedInputStream.close();
				bufferedOutputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return imagePath;
	}
	
	/**
	 * Builds a bottom-anchored mail dialog from send_mail_dialog; title and hint are string
	 * resource ids. type 2 shows the HR layout and 1 the other layout, any other type leaves both
	 * as inflated, and showLayout false hides the HR layout afterwards whatever type is. Any
	 * exception while building is printed and no dialog is shown.
	 */
	public void showMailDialog(Activity activity, int title, int hint, String value, boolean showLayout,
			boolean cancelable, DialogListener okListener, DialogListener cancelListener) {
		try {
			if (activity != null) {
				LayoutInflater inflater = activity.getLayoutInflater();
				View view = inflater.inflate(R.layout.send_mail_dialog, null);
				RelativeLayout hrLayout = (RelativeLayout) view.findViewById(R.id.hr_layout);
				RelativeLayout otherLayout = (RelativeLayout) view.findViewById(R.id.other_layout);
				if (type == 2) {
					hrLayout.setVisibility(View.VISIBLE);
					otherLayout.setVisibility(View.GONE);
				} else if (type == 1) {
					hrLayout.setVisibility(View.GONE);
					otherLayout.setVisibility(View.VISIBLE);
				}
				
				TextView titleView = (TextView) view.findViewById(R.id.general_title_bar_title);
				mailEdit = (EditText) view.findViewById(R.id.input);
				ImageView backView = (ImageView) view.findViewById(2131166923);
				ImageView sendView = (ImageView) view.findViewById(R.id.next);
				hrMailView = (TextView) view.findViewById(R.id.hrmail);
				hrMailView.setText("HR邮箱 " + hrEmail);

				titleView.setText(title);
				mailEdit.setHint(hint);
				mailEdit.setText(value);
				
				TextView fillInfo = (TextView) view.findViewById(R.id.fill_info);
				fillInfo.setOnClickListener(new MailConfirmClickListener(this, okListener, sendView));
				
				backView.setOnClickListener(new BackIconClickListener(this, backView));

				// With no HR address the line is replaced by a notice and the send icon turns
				// grey, but its click listener is still set below.
				if (hrEmail == null || hrEmail.isEmpty()) {
					hrMailView.setText("该资讯未提供HR邮箱");
					sendView.setImageResource(R.drawable.send_button_grey);
				}
				sendView.setOnClickListener(new SendIconClickListener(this, sendView));

				if (!showLayout) {
					hrLayout.setVisibility(View.GONE);
				}
				// Cancels the previous dialog so only one is held in dialog; errors from cancel
				// are ignored.
				if (dialog != null) {
					try {
						dialog.cancel();
						dialog = null;
					} catch (Exception e) {
					}
				}
				dialog = new Dialog(activity, R.style.dialog);
				dialog.setContentView(view);
				dialog.setCancelable(cancelable);
				// Cancel and key listeners are attached only when cancelable; each of the three
				// callers below passes true.
				if (cancelable) {
					dialog.setOnCancelListener(new DialogCancelListener(this, cancelListener));
					dialog.setOnKeyListener(new DialogKeyListener(this, cancelListener));
				}
				Window dialogWindow = dialog.getWindow();
				WindowManager.LayoutParams lp = dialogWindow.getAttributes();
				dialogWindow.setGravity(Gravity.BOTTOM);
				lp.x = 0;
				lp.y = 0;
				// Full screen width, with gravity BOTTOM, lays the dialog along the bottom edge.
				lp.width = PopupConfig.screenWidth;
				lp.alpha = 1f;
				dialogWindow.setAttributes(lp);
				// Opens the keyboard with the dialog and pans the window instead of resizing it.
				dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void showFirstDialog(View view) {
		if (isFinishing()) {
			return;
		}
		// Fill-info variant: prefilled from ApiUrls.getFillInfoMail, HR layout left visible.
		showMailDialog(this, R.string.fill_info_dialog_title, R.string.fill_info_dialog_hint, ApiUrls.getFillInfoMail(this), true,
				true, new FillInfoConfirmListener(this), new FillInfoCancelListener(this));
	}
	
	void applyIconState(TextView textView, boolean flag) {
		// Green checkbox when flag is true, empty one otherwise; bounds are set because
		// setCompoundDrawables does not size the drawable itself.
		Drawable drawable = getResources().getDrawable(!flag ? R.drawable.checkbox_empty : R.drawable.checkbox_green);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		textView.setCompoundDrawables(drawable, null, null, null);
	}

	void showSecondDialog(View view) {
		if (isFinishing()) {
			return;
		}
		// Send-mail variant: prefilled from ApiUrls.getSendMail, HR layout hidden by showLayout
		// false.
		showMailDialog(this, R.string.send_mail_dialog_title, R.string.send_mail_dialog_hint, ApiUrls.getSendMail(this), false,
				true, new SendMailConfirmListener(this), new SendMailCancelListener(this));
	}
	
	void applyOtherIconState(TextView textView, boolean flag) {
		// Blue icon when flag is true, white otherwise, sized the same way as in applyIconState.
		Drawable drawable = getResources().getDrawable(!flag ? R.drawable.ic_service_favour_white
				: R.drawable.ic_service_favour_blue);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		textView.setCompoundDrawables(drawable, null, null, null);
	}

	void showThirdDialog(View view) {
		if (isFinishing()) {
			return;
		}
		// Copy variant: prefilled from ApiUrls.getCcMail, HR layout left visible.
		showMailDialog(this, R.string.cc_dialog_title, R.string.cc_dialog_hint, ApiUrls.getCcMail(this), true, true, new CcConfirmListener(
				this), new CcCancelListener(this));
	}
	
	void showPopupWindow(View view) {
		if (isFinishing()) {
			return;
		}
		if (popupWindow != null) {
			// A popup built with any other layout is dismissed and rebuilt, so the menu shown here
			// always uses popup_menu_detail.
			if (popupWindow.getLayoutId() != R.layout.popup_menu_detail) {
				popupWindow.dismiss();
				popupWindow = null;
			}
		}
		if (popupWindow == null) {
			popupWindow = new PopupMenuWindow(getLayoutInflater(), this, R.layout.popup_menu_detail,
					0, getResources()
					.getDimensionPixelSize(R.dimen.bottom_popup_menu_height), 3 * getResources().getDimensionPixelSize(
					R.dimen.title_height));
		}
		// Anchored on comment_event_layout and as wide as the screen.
		popupWindow.show((WindowManager) getSystemService(WINDOW_SERVICE), findViewById(R.id.comment_event_layout), PopupConfig.screenWidth, 0);
	}

	@Override
	public boolean canDismiss() {
		// Keeps the popup open while it shows the mail input and inputEdit holds text, so typed
		// text is not lost; inputEdit is set in onPop for that layout.
		if (popupWindow != null && popupWindow.getLayoutId() == R.layout.send_mail_dialog
				&& inputEdit.getText().toString().length() > 0) {
			return false;
		}
		return true;
	}
	
	@Override
	public void onPopupDismissed() {
	}
	
	/**
	 * Must set layoutId; onCreate passes it to setContentView right after.
	 */
	abstract void loadLayout();
	
	abstract void findViews();

	abstract void setupListeners();
	
	/**
	 * Fills the page fields from the intent extras.
	 * @return extras read from the intent
	 */
	Bundle readIntentExtras() {
		Intent intent = getIntent();
		Bundle extras = null;
		if (intent != null) {
			extras = intent.getExtras();
			if (extras != null) {
				title = extras.getString("title");
				url = extras.getString("url");
				// Default 2 when the extra is missing; userId defaults to -1 so no user request is
				// made without a positive id.
				type = extras.getInt("type", 2);
				opinion = extras.getString("opinion");
				source = extras.getString("sfrm");
				sourceId = extras.getInt("sid");
				userId = extras.getInt("uid", -1);
				hrEmail = extras.getString("hremail");
				commentCountText = extras.getString("commentcnt");
				// distype and position are read only for source "02".
				if (source.equals("02")) {
					disType = extras.getString("distype");
					position = extras.getInt("position");
				}
				if (userId > 0) {
					// The reply arrives in favoriteCallback.
					UserManager.getInstance().requestUserInfo(userId + "", favoriteCallback);
				}
			}
		}
		return extras;
	}
	
	void setupBottomViews() {
		View.OnClickListener clickListener = new DetailClickListener(this);
		
		/* detail layout */
		RelativeLayout detailLayout = (RelativeLayout) findViewById(R.id.detail_layout);
		detailLayout.setOnClickListener(clickListener);
		
		/* opinion view */
		opinionView = (TextView) findViewById(R.id.opinion);
		opinionView.setOnClickListener(clickListener);
		// disType "01", "02" or "03" hides the opinion text and its arrow.
		if (disType.equals("01") || disType.equals("02")
				|| disType.equals("03")) {
			opinionView.setVisibility(View.GONE);
			opinionArrow = (ImageView) findViewById(R.id.opinion_detail);
			opinionArrow.setVisibility(View.GONE);
		}
		opinionLayout = (RelativeLayout) findViewById(R.id.opinion_layout);
		opinionIcon = (ImageView) findViewById(R.id.img);
		if (opinionIcon != null && opinionLayout != null) {
			// With a non-empty opinion the text is shown and the icon made clickable, and the
			// whole layout too for disType "04" or "05"; with no opinion both icon and layout are
			// hidden.
			if (opinion != null && !opinion.isEmpty() && opinionView != null) {
				opinionView.setText(opinion);
				if (disType.equals("04") || disType.equals("05")) {
					opinionLayout.setOnClickListener(new OpinionLayoutClickListener(this));
				}
				opinionIcon.setOnClickListener(new OpinionIconClickListener(this));
			} else {
				opinionIcon.setVisibility(View.GONE);
				opinionLayout.setVisibility(View.GONE);
			}
		}
		
		
		infoView = (TextView) findViewById(R.id.info);

		backButton = (ImageButton) findViewById(R.id.back);
		if (backButton != null) {
			backButton.setOnClickListener(new BackButtonClickListener(this));
		}
		// Found by a raw id.
		introView = (ImageView) findViewById(2131165759);

		moreButton = (ImageButton) findViewById(R.id.more);
		if (moreButton != null) {
			moreButton.setOnClickListener(new MoreButtonClickListener(this));
		}

		/* Follow or send resume option */
		favoriteBtn = (TextView) findViewById(R.id.favor);
		if (favoriteBtn != null) {
			// Any other type keeps the layout's own label and icon.
			if (type == 1) {	// type 1 offers interest/resume instead
				favoriteBtn.setText("感兴趣/投简历");
				Drawable drawable = getResources().getDrawable(R.drawable.ic_job_favor);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				favoriteBtn.setCompoundDrawables(drawable, null, null, null);
			}
			favoriteBtn.setOnClickListener(new FavorClickListener(this));
		}

		/* Share option */
		ImageButton shareBtn = (ImageButton) findViewById(R.id.share_btn);
		if (shareBtn != null) {
			shareBtn.setOnClickListener(new ShareButtonClickListener(this));
		}

		/* Comment option */
		TextView commentCountView = (TextView) findViewById(R.id.comment_count);
		// null or "0" hides the badge; "12" is shown as is.
		if (commentCountText == null || commentCountText.equals("0")) {
			commentCountView.setVisibility(View.GONE);
		} else {
			commentCountView.setText(commentCountText);
		}
		ImageButton commentBtn = (ImageButton) findViewById(R.id.comment_btn);
		if (commentBtn != null) {
			commentBtn.setOnClickListener(new CommentButtonClickListener(this));
		}
		
		/* Favorite option */
		ImageButton favoriteImgBtn = (ImageButton) findViewById(R.id.favorite_btn);
		if (favoriteImgBtn != null) {
			favoriteImgBtn.setOnClickListener(new FavoriteButtonClickListener(this));
		}
	}
	
	/**
	 * Public entry to the share sheet with the copy-link entry.
	 */
	public void onShareClick() {
		showShareWithCopy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// loadLayout must run before setContentView, which reads layoutId.
		loadLayout();
		setContentView(layoutId);
		
		initPresenter();
		// Fills url, title, type, disType and the rest before setupViews reads them.
		readIntentExtras();
		initBackButton();
		setupViews();
	}

	@Override
	protected void onDestroy() {
		try {
			// Cancels a showing dialog so it does not outlive the activity's window; errors are
			// printed and destruction continues.
			if (dialog != null && dialog.isShowing()) {
				dialog.cancel();
				dialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Releasing back closes a showing popup first and consumes the key; only otherwise does
		// the default back handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null && popupWindow.dismissIfShowing()) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	
	/**
	 * Called with the popup's inflated view, and wires it by the popup's layout id; it does
	 * nothing when no popup exists.
	 */
	public void onPop(View popupView) {
		if (popupWindow != null) {
			int popupLayout = popupWindow.getLayoutId();
			if (popupLayout == 2130903419) {
				TextView followView = (TextView) popupView.findViewById(R.id.article_follow);
				TextView optionView = (TextView) popupView.findViewById(2131166920);
				TextView favoriteItemView = (TextView) popupView.findViewById(R.id.favorite);
				followView.setOnClickListener(new MenuFollowClickListener(this));
				optionView.setOnClickListener(new MenuOptionClickListener(this));
				favoriteItemView.setOnClickListener(new MenuFavoriteClickListener(this));
			} else if (popupLayout == R.layout.send_mail_dialog) {
				TextView title = (TextView) popupView
						.findViewById(R.id.general_title_bar_title);
				// Kept in inputEdit so canDismiss can check for typed text.
				inputEdit = (EditText) popupView.findViewById(R.id.input);
				inputEdit.performClick();
				if (popupMode != 1) {
					if (popupMode == 2) {
						title.setText(R.string.send_mail_dialog_title);
						inputEdit.setHint(R.string.send_mail_dialog_hint);
					} else if (popupMode == 3) {
						title.setText(R.string.fill_info_dialog_title);
						inputEdit.setHint(R.string.fill_info_dialog_hint);
					}
				}
			} else if (popupLayout == R.layout.popup_menu_detail) {
				// Follow
				TextView articleFollowView = (TextView) popupView.findViewById(R.id.article_follow);
				// For example source "02" and sourceId 15 give "0215".
				shareKey = source + sourceId;
				// The follow icon uses presenter.isFavorite, while the favorite checkbox below
				// uses ApiUrls.isFavorited with shareKey; the two states are read separately.
				isFavorite = presenter.isFavorite(source, sourceId);
				applyOtherIconState(articleFollowView, isFavorite);
				articleFollowView.setOnClickListener(new ArticleFollowClickListener(this, articleFollowView));

				// Favorite
				favoriteView = (TextView) popupView.findViewById(R.id.favorite);
				shareKey = source + sourceId;
				sFavorited = ApiUrls.isFavorited(this, shareKey);
				applyIconState(favoriteView, sFavorited);
				favoriteView.setOnClickListener(new FavoriteViewClickListener(this));

				// Report
				TextView reportButton = (TextView) popupView.findViewById(R.id.report);
				reportButton.setOnClickListener(new ReportClickListener(this));
			}
		}
	}
	
}
