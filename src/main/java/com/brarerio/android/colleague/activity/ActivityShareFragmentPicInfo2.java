/*
 * Full-screen image viewer that pages through one or more images and, when the bottom bar is
 * enabled, lets the user praise, favorite, comment on and share the item shown. onCreate binds
 * views, reads Intent extras, sets button visibility, builds one PhotoView page per URL, then
 * wires click listeners. That order matters because readIntentExtras and updateButtonVisibility
 * change views that the bind methods look up first. Many package-private fields and final methods
 * are read by separate listener and callback classes, each built with this activity. Praise and
 * comment state kept in fields goes back to the caller through setResultData when Back is pressed,
 * while picked or cropped images flow through onActivityResult into an upload.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.ViewPagerAdapter;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;
import com.brarerio.android.colleague.widget.MoreMenuPopup;
import com.brarerio.android.colleague.widget.PhotoViewViewPager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 分享图片详情
 */
public class ActivityShareFragmentPicInfo2 extends FragmentActivity implements View.OnClickListener{

	/**
	 * Closes the bars through hideBars, and is hidden by updateButtonVisibility whenever the
	 * real-avatar button is visible.
	 */
	ImageView hideButton;
	private ImageView uploadButton;
	private ImageView realAvatarButton;
	private PhotoViewViewPager viewPager;
	ImageView backButton;
	private ImageView moreButton;

	// 显示页
	TextView pageIndicator;
	RelativeLayout descriptionBar;
	TextView descriptionView;

	// 显示页控件
	private ImageView commentButton;
	private ImageView shareButton;
	private ImageView commentListButton;
	private ImageView favoriteButton;
	private ImageView praiseButton;
	TextView commentCountView;
	RelativeLayout bottomBar;

	EditText commentEditText;
	private TextView sendButton;

	private int visibleFlag;
	/**
	 * Parallel to imageUrls. setupPages only shows descriptions[0], and only when the viewer opens
	 * on page 0.
	 */
	String[] descriptions;
	/**
	 * One inflated include_largerimage page per entry of imageUrls, or a single page when
	 * imageUrls is null; handed to ViewPagerAdapter.
	 */
	private ArrayList<View> pageViews;
	/**
	 * After setupPages this holds the page built last. loadAvatar swaps images into it, and in
	 * single-image mode it is the only page.
	 */
	private PhotoView currentPhotoView;
	/**
	 * Holds the attacher created most recently by setupPhotoView; onDestroy calls cleanup on it.
	 */
	private PhotoViewAttacher photoAttacher;

	/** 评论对话框 */
	private Dialog commentDialog;

	/** 选择图片弹窗的选项 */
	private String[] popupItems;

	/** 弹窗内容标题 */
	private String dialogTitle;

	private int position;
	String imageUrl;
	private String realImageUrl;
	String[] imageUrls;
	private String otherImageUrl;
	private String realOtherImageUrl;
	/**
	 * 0 shows imageUrl and 1 shows realImageUrl; the real_avatar click flips it and passes the new
	 * value to loadAvatar.
	 */
	int avatarState = 0;
	/**
	 * Same toggle for the other pair: 0 maps to loadAvatar(2) with otherImageUrl, and 1 maps to
	 * loadAvatar(3) with realOtherImageUrl.
	 */
	int otherAvatarState = 0;
	private boolean showRealAvatar;
	boolean showBottom;
	private boolean isFavorite = false;
	/**
	 * 0 means untouched, 1 means praise() ran and 2 means cancelPraise() ran. setResultData turns
	 * it into the result code.
	 */
	private int praiseState;
	private int repostCount;
	int commentCount;
	/**
	 * Camera output file used by request code 1 in onActivityResult. saveCroppedImage overwrites
	 * it with the file it uploads.
	 */
	File imageFile;

	/**
	 * Rebuilt by buildPraiseParams before every praise request; syncPraise sends this field.
	 */
	RequestParams praiseParams;
	RequestParams favoriteParams;

	/**
	 * Sent as lid by submitReport; stays 0 unless something else assigns it.
	 */
	int listId;

	private String disType;

	private String newType = "";
	String countType = ""; //"01"为已经赞，判断点赞状态用。
	private String groupId;

	String url;
	String contentText;
	String userId;
	private String userName;
	String newsName;
	String newsId;
	String newsUserId;
	String newsPicUrl;
	String fromDepartmentId;

	/**
	 * Used only in single-image mode. ImageScaleType.NONE decodes without downscaling, and RGB_565
	 * uses two bytes per pixel instead of four.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheOnDisk(true).cacheInMemory(true).considerExifParams(true).delayBeforeLoading(100).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.NONE).build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window flags are set before setContentView inflates the layout.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_share_fragment_pic_info2);

		bindTopViews();

		bindBottomViews();

		readIntentExtras();

		updateButtonVisibility();

		setupPages();

		bindClickListeners();
	}

	/**
	 * 从Intent里读取extra数据
	 */
	private void readIntentExtras() {
		// Needs realAvatarButton, uploadButton, bottomBar, descriptionBar, commentCountView,
		// praiseButton and favoriteButton already bound, so it must run after both bind methods.
		newType = getIntent().getStringExtra("typeNew");
		countType = getIntent().getStringExtra("counttype");
		groupId = getIntent().getStringExtra("groupid");

		position = getIntent().getIntExtra("position", 0);
		visibleFlag = getIntent().getIntExtra("visible", 0);
		imageUrl = getIntent().getStringExtra("url");
		realImageUrl = getIntent().getStringExtra("real_url");
		imageUrls = getIntent().getStringArrayExtra("urls");
		otherImageUrl = getIntent().getStringExtra("otherurl");
		realOtherImageUrl = getIntent().getStringExtra("real_otherUrl");
		descriptions = getIntent().getStringArrayExtra("descriptions");
		showBottom = getIntent().getBooleanExtra("isShowBottom", false);
		userId = getIntent().getStringExtra("userid");
		newsId = getIntent().getStringExtra("newid");
		commentCount = getIntent().getIntExtra("commentcnt", 0);
		disType = getIntent().getStringExtra("distype");

		userName = getIntent().getStringExtra("name");
		newsName = getIntent().getStringExtra("news_name");
		newsUserId = getIntent().getStringExtra("news_userid");
		newsPicUrl = getIntent().getStringExtra("napicurl");
		// Reads the same url extra as imageUrl, so url and imageUrl hold the same string.
		url = getIntent().getStringExtra("url");
		contentText = getIntent().getStringExtra("contenttext");
		repostCount = getIntent().getIntExtra("repostNum", 0);

		fromDepartmentId = getIntent().getStringExtra("fromdepartmentid");

		// Defaults to true, so both avatar buttons keep the visibility chosen later unless the
		// caller passes false.
		showRealAvatar = getIntent().getBooleanExtra("showSeeReal", true);
		if (!showRealAvatar) {
			realAvatarButton.setVisibility(View.GONE);
			uploadButton.setVisibility(View.GONE);
		}

		if (!showBottom) {
			bottomBar.setVisibility(View.GONE);
			// With the bottom bar gone, the description bar is pinned to the bottom of its parent.
			// The change is made before the first layout pass, so no requestLayout is needed.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) descriptionBar.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		} else {
			bottomBar.setVisibility(View.VISIBLE);
			// The count badge is only made visible for a nonzero count.
			if (commentCount != 0) {
				commentCountView.setVisibility(View.VISIBLE);
				commentCountView.setText(commentCount + "");
			}

			if("01".equals(countType)) {
				praiseButton.setImageResource(R.drawable.dianzan_p);
			} else {
				praiseButton.setImageResource(R.drawable.dianzan_n);
			}

			// Favorite state comes from local preferences keyed by user id and news id, not from
			// the server.
			isFavorite = AppPrefs.isFavorited(this, userId, newsId);
			if (isFavorite) {
				favoriteButton.setImageResource(R.drawable.shoucang_w_h2);
			} else {
				favoriteButton.setImageResource(R.drawable.shoucang_w_h);
			}
		}
	}

	/**
	 * 根据图片来源显示或隐藏上传和真实头像按钮
	 */
	private void updateButtonVisibility() {
		// Example cases: no urls and no otherurl, meaning a single own image, shows both upload
		// and real-avatar buttons. With only otherurl, upload is hidden and real-avatar shown.
		// With a urls array, both are hidden.
		if (imageUrls == null && otherImageUrl == null) {
			realAvatarButton.setVisibility(View.VISIBLE);
			uploadButton.setVisibility(View.VISIBLE);
		} else {
			uploadButton.setVisibility(View.GONE);
			if (otherImageUrl != null) {
				realAvatarButton.setVisibility(View.VISIBLE);
			} else {
				realAvatarButton.setVisibility(View.GONE);
			}
		}

		// The close button and the real-avatar button are never visible together.
		if (realAvatarButton.getVisibility() == View.VISIBLE) {
			hideButton.setVisibility(View.GONE);
		}

		// Re-applies the showSeeReal extra, because the branches above can make the buttons
		// visible again after readIntentExtras hid them.
		if (!showRealAvatar) {
			realAvatarButton.setVisibility(View.GONE);
			uploadButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Find the views on the top bar.
	 */
	private void bindTopViews() {
		hideButton = (ImageView) findViewById(R.id.pic_preview_close);
		uploadButton = (ImageView) findViewById(R.id.up_gallery);
		realAvatarButton = (ImageView) findViewById(R.id.real_avatar);
		// Starting background matches avatarState 0; loadAvatar switches it between real_btn and
		// blurry_btn.
		realAvatarButton.setBackgroundResource(R.drawable.real_btn);
		viewPager = (PhotoViewViewPager) findViewById(R.id.vp_weixinpic);
		backButton = (ImageView) findViewById(R.id.back_gallery);
		moreButton = (ImageView) findViewById(R.id.more_gallery);

		descriptionBar = (RelativeLayout) findViewById(R.id.zdm_info_show4);
		pageIndicator = (TextView) findViewById(R.id.tv_weixinpic_num);
		descriptionView = (TextView) findViewById(R.id.weixinpic_description);
	}

	/**
	 * Bind listeners for the views on the bottom bar.
	 */
	private void bindBottomViews() {
		commentButton = (ImageView) findViewById(R.id.iv_onecommentdot);
		shareButton = (ImageView) findViewById(R.id.iv_sharek);
		commentListButton = (ImageView) findViewById(R.id.iv_datak);
		favoriteButton = (ImageView) findViewById(R.id.shoucanghk);
		praiseButton = (ImageView) findViewById(R.id.iv_zanhk);

		commentCountView = (TextView) findViewById(R.id.gd_comment);

		bottomBar = (RelativeLayout) findViewById(R.id.rl_showccshhk);

		commentButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		commentListButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		praiseButton.setOnClickListener(this);
		hideButton.setOnClickListener(this);
	}

	/**
	 * Hide the top and bottom toolbars.
	 */
	private void hideBars() {
		// Only acts while the bottom bar is visible; if it is already gone, nothing changes.
		if (bottomBar.getVisibility() == View.VISIBLE) {
			descriptionBar.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
			hideButton.setVisibility(View.GONE);
			backButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Bind listeners for elemets on this page.
	 */
	private void bindClickListeners() {
		uploadButton.setOnClickListener(this);
		realAvatarButton.setOnClickListener(this);
		viewPager.setOnClickListener(this);
		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
	}

	/**
	 * 初始化所有展示页
	 */
	private void setupPages() {
        // Example: position 2 with five urls shows 3/5.
        if(imageUrls != null) {
            pageIndicator.setText((position + 1) + "/" + imageUrls.length);
        }

        popupItems = getResources().getStringArray(R.array.pic_operation_items);

		pageViews = new ArrayList<View>();
		dialogTitle = getString(R.string.avatar_picker_title);
		if (imageUrls != null) {
			for (int i = 0; i < imageUrls.length; i++) {
				View view = LayoutInflater.from(this).inflate(R.layout.include_largerimage, null);
				currentPhotoView = (PhotoView) view.findViewById(R.id.big_image);
				currentPhotoView.setAdjustViewBounds(true);
				// In multi-image mode the description bar is made visible even when the caller hid
				// the bottom bar.
				descriptionBar.setVisibility(View.VISIBLE);
				if (imageUrls.length == 1) {
					ImageLoader.getInstance().displayImage(imageUrls[i], currentPhotoView, new SharePicImageLoadListener(this));
				} else {
					ImageLoader.getInstance().displayImage(imageUrls[i], currentPhotoView, new SharePicImageLoadListener(this));
				}

				// Each page gets its own attacher and its own URL, so a long press acts on that
				// page's image.
				setupPhotoView(currentPhotoView, imageUrls[i]);
				pageViews.add(view);
			}
		} else {
			View view = LayoutInflater.from(this).inflate(R.layout.include_largerimage, null);
			currentPhotoView = (PhotoView) view.findViewById(R.id.big_image);
			currentPhotoView.setAdjustViewBounds(true);
			// Single mode prefers imageUrl and falls back to otherImageUrl.
			if (imageUrl != null)  {
				ImageLoader.getInstance().displayImage(imageUrl, currentPhotoView, imageOptions);
			} else {
				ImageLoader.getInstance().displayImage(otherImageUrl, currentPhotoView, imageOptions);
			}

			setupPhotoView(currentPhotoView, imageUrl);
			pageViews.add(view);
		}

		ViewPagerAdapter adapter = new ViewPagerAdapter(this, pageViews);
		if (imageUrls != null) {
			// The page-change listener is only installed in multi-image mode, where the indicator
			// and description need updating.
			viewPager.setOnPageChangeListener(new PagerChangeListener(this));
		}
		viewPager.setAdapter(adapter);
		// Must follow setAdapter; before that the pager has no items to select.
		viewPager.setCurrentItem(position);
		if (descriptions != null && position == 0) {
			String descriptionText = descriptions[0];
			// Empty text, null and the literal string "null" all count as no description.
			if (!"".equals(descriptionText) && descriptionText != null && !"null".equals(descriptionText)) {
				descriptionView.setVisibility(View.VISIBLE);
				descriptionView.setText(descriptionText);
			} else {
				descriptionView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 弹出选择头像来源dialog
	 */
	private void showPickerDialog() {
		DialogUtil.showSelectDialog(this, false, "", dialogTitle,
				popupItems, 0, new SharePicDialogClickListener(this));
	}

	/**
	 * 将分享用的图片从assets复制到本地
	 */
	final String getWeixinImagePath() {
		// Copies a bundled asset to a fixed path on external storage once and returns that path.
		// If the file already exists, the copy is skipped.
		String fileUrl = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + "tsboss" + File.separator + "share_to_weixin1.png";
		String destdir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tsboss";
		File dir = new File(destdir);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		File file = new File(fileUrl);
		if (!file.exists()) {
			//复制图片到手机里
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			AssetManager assets = this.getAssets();
			try {
				InputStream inputStream = assets.open("share_to_weixin1.png");
				BufferedInputStream bufIn = new BufferedInputStream(inputStream);
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				BufferedOutputStream bufOut = new BufferedOutputStream(fileOutputStream);
				// Copies in 2048-byte chunks until read returns -1 at end of stream.
				byte[] bs = new byte[2048];
				int len = bufIn.read(bs);
				while (len > 0) {
					bufOut.write(bs, 0, len);
					len = bufIn.read(bs);
				}
				bufOut.flush();
				bufIn.close();
				bufOut.close();
				return fileUrl;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The path is returned even when creating or copying the file failed.
		return fileUrl;
	}

	/**
	 * 分享到平台
	 */
	final void shareToPlatform(String plat, String title, String text,String url, String imgPath) {
		// Initializes ShareSDK on every share, then configures a fresh OnekeyShare.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();

		oks.disableSSOWhenAuthorize();
		// An empty title is replaced with a fixed site name.
		if(!"".equals(title)) {
			oks.setTitle(title);
		} else {
			oks.setTitle("职友通");
		}

		// QQ and QZone get text, site details, a title URL and the image. Sina Weibo gets only
		// text with the URL appended. Every other platform gets the URL, the image and dialog
		// mode.
		if (plat.equals(QZone.NAME) || plat.equals(QQ.NAME)) {
			oks.setText(text);
			oks.setSite("职友通");
			oks.setSiteUrl("http://www.share-site.example/");
			oks.setTitleUrl(url);
			oks.setImagePath(imgPath);
		} else if(plat.equals(SinaWeibo.NAME)) {
			oks.setText(text + url);
		} else {
			oks.setUrl(url);
			oks.setImagePath(imgPath);
			oks.setDialogMode();
			oks.setText(text);
		}


		// 启动分享GUI
		if(plat != null) {
			// Targets one platform directly instead of showing the platform list.
			oks.setPlatform(plat);
		}
		oks.setShareContentCustomizeCallback(null);

		oks.show(this);
	}

	/**
	 * 复制链接到剪贴板
	 */
	void copyShareLink(Context context, String link) {
		// The link is prefixed with a fixed bracketed tag, and the toast appears only when
		// copyToClipboard returns true.
		if (DialogUtil.copyToClipboard(this, "【职友通】" + link)) {
			Toast.makeText(context, "链接已经复制到剪贴板！", Toast.LENGTH_SHORT).show();
		}
	}

	/** 更多弹窗 */
	MoreMenuPopup sharePopup;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_onecommentdot: 		showCommentDialog();	break;
			case R.id.iv_datak: 				openCommentPage();		break;

			case R.id.pic_preview_close: 		hideBars();				break;
			case R.id.vp_weixinpic:
				// Tapping the image takes two steps: the first tap hides the bars, and a tap once
				// they are gone finishes the activity.
				if(bottomBar.getVisibility() == View.GONE) {
					finish();
				} else {
					bottomBar.setVisibility(View.GONE);
					descriptionBar.setVisibility(View.GONE);
				}
				break;
			case R.id.up_gallery:
				showPickerDialog();
				break;
			case R.id.real_avatar:
				// Own image pair: the first click with realImageUrl set moves avatarState to 1,
				// showing realImageUrl with blurry_btn; the next click returns to 0. The other
				// pair is checked only when imageUrl is null.
				if (imageUrl != null) {
					if(realImageUrl != null) {
						if (avatarState == 0) {
							avatarState = 1;
							loadAvatar(1);
						} else {
							avatarState = 0;
							loadAvatar(0);
						}
					} else {
						Toast.makeText(this, "请上传真实头像", 1000).show();
					}

				} else if (otherImageUrl != null) {
					realAvatarButton.setVisibility(View.VISIBLE);
					if(realOtherImageUrl != null) {
						if (otherAvatarState == 0) {
							otherAvatarState = 1;
							loadAvatar(3);
						} else {
							otherAvatarState = 0;
							loadAvatar(2);
						}
					} else {
						Toast.makeText(this, "暂无真实头像！", 1000).show();
					}
				}
				break;
			case R.id.iv_zanhk: 		onPraiseClick();			break;
			case R.id.shoucanghk:		toggleFavorite();			break;
			case R.id.iv_sharek: 		showSharePopup();			break;
			case R.id.back_gallery:
				// With the bottom bar enabled, Back goes through onBackPressed so setResultData
				// runs; otherwise the activity finishes without setting a result.
				if (showBottom) {
					onBackPressed();
				} else {
					finish();
				}
				break;
			default: break;
		}
	}

	/**
	 * Codes 0 and 1 load imageUrl and realImageUrl, codes 2 and 3 load otherImageUrl and
	 * realOtherImageUrl. Even codes restore real_btn and odd codes show blurry_btn.
	 */
	private void loadAvatar(int avatarState) {
		if (avatarState == 0) {
			ImageLoader.getInstance().displayImage(imageUrl, currentPhotoView, new SharePicImageLoadListener(this));
			realAvatarButton.setBackgroundResource(R.drawable.real_btn);
		} else if (avatarState == 1) {
			ImageLoader.getInstance().displayImage(realImageUrl, currentPhotoView, new SharePicImageLoadListener(this));
			realAvatarButton.setBackgroundResource(R.drawable.blurry_btn);
		} else if (avatarState == 2) {
			ImageLoader.getInstance().displayImage(otherImageUrl, currentPhotoView, new SharePicImageLoadListener(this));
			realAvatarButton.setBackgroundResource(R.drawable.real_btn);
		} else if (avatarState == 3) {
			// The literal string "null" is treated as a missing URL, and the current image stays.
			if (realOtherImageUrl == null || "null".equals(realOtherImageUrl)) {
				ToastUtil.showToast(this, "暂无真实头像！");
			} else {
				ImageLoader.getInstance().displayImage(realOtherImageUrl, currentPhotoView, new SharePicImageLoadListener(this));
				realAvatarButton.setBackgroundResource(R.drawable.blurry_btn);
			}

		}
	}

	private void showSharePopup() {
		// The delete option in the popup is hidden when the current user's role id equals 99.
		if("99".equals(CurrentUserHolder.getInstance().getCurrentUser().getRoleid())) {
			showPopup(false);
		} else {
			showPopup(true);
		}
	}

	/**
	 * 弹窗
	 */
	private void showPopup(boolean isShowDeleteOption) {
		sharePopup = new MoreMenuPopup(this, new ShareChannelClickListener(this), isShowDeleteOption);
		// Anchored at the bottom centre of the window, using the share button's window token.
		sharePopup.showAtLocation((View) findViewById(R.id.iv_sharek), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Each page gets up to 10x zoom, and edge drags are not handed to the parent pager.
	 * Multi-image pages and single-image pages get different long-press and tap handlers.
	 */
	private void setupPhotoView(ImageView mPhotoView, String url) {
		photoAttacher = new PhotoViewAttacher(mPhotoView);
		photoAttacher.setAllowParentInterceptOnEdge(false);
		photoAttacher.setZoomable(true);
		photoAttacher.setMaximumScale(10.0f);
		if (imageUrls != null) {
			photoAttacher.setOnLongClickListener(new ImageLongClickListener(this, mPhotoView, url));
			photoAttacher.setOnViewTapListener(new PhotoViewTapListener(this));
		} else {
			photoAttacher.setOnLongClickListener(new ImagePreviewLongClickListener(this, mPhotoView, url));
			photoAttacher.setOnViewTapListener(new PhotoViewExitListener(this));
		}

		photoAttacher.setOnScaleChangeListener(new PhotoViewScaleListener(this));
		photoAttacher.a(new SharePicPhotoListener(this));
	}

	/** 将裁剪后的图片保存到本地并上传 */
	private void saveCroppedImage(Intent picdata) {
		// picdata only acts as a guard; the bitmap is read from DialogUtil.cropImageUri.
		if (picdata != null) {
			Bitmap photo = loadBitmapFromUri(DialogUtil.cropImageUri);
			// Saved under a millisecond-timestamp name in the external storage root, so each crop
			// gets a new file.
			File file = new File(Environment.getExternalStorageDirectory(), System
					.currentTimeMillis()
					+ ".jpg");
			imageFile = file;
			DialogUtil.saveBitmap(photo, file);
			File[] files = new File[1];
			files[0] = file;
			DialogUtil.showProgress( this);
			// The progress dialog shown above stays up until the upload callback path dismisses
			// it, for example through saveGroupIcon.
			ColleagueApi.getInstance().uploadFiles(files, null, "00", new SharePicUploadCallback(this));
		}
	}

	protected void saveGroupIcon(String img) {
		// A null, empty or "null" group id updates the user's own record with the cutPic
		// preference. Otherwise the icon goes back to the caller with result code 300 and the
		// activity finishes.
		if(groupId == null || "".equals(groupId) || "null".equals(groupId)) {
			ColleagueApi.getInstance().updateUserAuth(AppPrefs.getAuthId(), CurrentUserHolder.getInstance().getCurrentUser().getUserid(),
					AppPrefs.getPref(this, "cutPic"), new ShareResultCallback(this));
		} else {
			DialogUtil.dismissProgress();
			Intent intent = new Intent();
			intent.putExtra("groupicon", img);
			if (groupId != null)
				intent.putExtra("groupid", groupId);
			setResult(300, intent);
			finish();
		}
	}

	/**
	 * Returns null if the URI cannot be opened; decodeStream also returns null for data it cannot
	 * decode.
	 */
	private Bitmap loadBitmapFromUri(Uri uri) {
		Bitmap d = null;
		try {
			d = BitmapFactory.decodeStream(getContentResolver()
					.openInputStream(uri));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return d;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request codes: 1 is the camera and crops imageFile, 2 is the gallery and crops the
		// returned URI, 3 is the crop result and gets saved and uploaded, and 8 is the comment
		// page opened by openCommentPage.
		switch (requestCode) {
		case 1: // 拍照得到图片
			DialogUtil.startCrop(this, Uri.fromFile(imageFile), 920);
			break;
		case 2: // 从相册得到图片
			if (intent != null) {
				DialogUtil.startCrop(this, intent.getData(), 920);
			}
			break;
		case 3: // 调用裁剪返回的图片
			if (intent != null) {
				saveCroppedImage(intent);
			}
			break;
		case 8: // 从评论界面返回
			// Only result code 88 carries an updated commentcnt; any other result leaves the badge
			// unchanged.
			if (resultCode == 88) {
				commentCount = intent.getIntExtra("commentcnt", 0);
                if (commentCount != 0) {
                    commentCountView.setVisibility(View.VISIBLE);
                    commentCountView.setText(commentCount + "");
                }
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		photoAttacher.cleanup();
		super.onDestroy();
	}

	/**
	 * 打开评论界面
	 */
	public void openCommentPage() {
		// Request code 8 here must match case 8 in onActivityResult for the comment count to
		// update.
		Intent intent = new Intent(ActivityShareFragmentPicInfo2.this, ActivityWebComment.class);
		intent.putExtra("userid", userId);
		intent.putExtra("newid", newsId);
		intent.putExtra("type", "01");
		intent.putExtra("commentcnt", commentCount); // 评论条目数
		intent.putExtra("distype", disType);

		intent.putExtra("name", "");
		intent.putExtra("news_name", newsName);
		intent.putExtra("news_userid", newsUserId);
		intent.putExtra("napicurl", newsPicUrl);
		intent.putExtra("url", url);
		intent.putExtra("contenttext", contentText);
		intent.putExtra("fromWhere", "ActivityShareFragmentPicInfo2");

		startActivityForResult(intent, 8);
	}

	/**
	 * 点赞/取消点赞
	 */
	public void onPraiseClick() {
		// countType comes from the counttype extra and picks confirm-then-cancel versus an
		// immediate praise.
		if("01".equals(countType)) {// 已点赞
			confirmCancelPraise();
		} else {// 未点赞
			praise();
		}
	}

	/**
	 * 确认取消点赞
	 */
	public void confirmCancelPraise() {
		DialogUtil.showConfirmDialog(this, null, "是否取消点赞？", true, true,
				new ReloadAfterDismissCallback(this), new DismissCallback(this));
	}

	/**
	 * The icon, toast and praiseState change before the server replies; PublishFlagCallback gets
	 * isPraise for the response.
	 */
	public void praise() {
		praiseState = 1;
		ToastUtil.showToast(ActivityShareFragmentPicInfo2.this, "点赞成功");

		praiseButton.setImageResource(R.drawable.dianzan_p);
		buildPraiseParams(newsId);
		syncPraise(praiseParams, true);
	}

	/**
	 * 取消点赞
	 */
	public void cancelPraise() {
		praiseState = 2;
		praiseButton.setImageResource(R.drawable.dianzan_n);

		ToastUtil.showToast(ActivityShareFragmentPicInfo2.this, "取消点赞");

		buildPraiseParams(newsId);
		syncPraise(praiseParams, false);
	}

	/**
	 * The type key is written twice and the later newType value is the one sent. praisecnttype
	 * mirrors countType as 01 or 00.
	 */
	protected void buildPraiseParams(String newsId) {
		praiseParams = new RequestParams();
		praiseParams.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId()); // 认证
		praiseParams.put("newid", newsId); // 资讯Id
		praiseParams.put("type", "01");
		praiseParams.put("sfrm", "01");
		praiseParams.put("lid", "");
		praiseParams.put("querymoduleflag", "00");

		praiseParams.put("type", newType);
		praiseParams.put("touserid", userId);
		if("01".equals(countType)) {
			praiseParams.put("praisecnttype", "01");
		} else {
			praiseParams.put("praisecnttype", "00");
		}
	}

	private void syncPraise(RequestParams p, final boolean isPraise) {
		// Sends the praiseParams field built just before by buildPraiseParams.
		ColleagueApi.getInstance().addNewPraiseCount(praiseParams, new PublishFlagCallback(this, isPraise));
	}

	/**
	 * Example: after praise() the caller gets RESULT_OK with isPrise 1; after cancelPraise()
	 * RESULT_CANCELED with isPrise 2; with no praise action, result code 110.
	 */
	public void setResultData() {
		Intent intent = new Intent();
		intent.putExtra("newsid", newsId);
		intent.putExtra("commentcnt", commentCount);
		intent.putExtra("repostCnt", repostCount);
		intent.putExtra("isPrise",praiseState);//1代表点赞 2代表取消点赞
		intent.putExtra("type", "01");

		if(praiseState == 1) {
			setResult(Activity.RESULT_OK, intent);
		} else if(praiseState == 2) {
			setResult(Activity.RESULT_CANCELED, intent);
		} else {
			setResult(110, intent);
		}
	}

	@Override
	public void onBackPressed() {
		// Any exception while building the result is ignored, so Back still closes the activity.
		try {
			setResultData();
		} catch (Exception e) {

		}
		super.onBackPressed();
	}

	/**
	 * toggle the favorite
	 */
	public void toggleFavorite() {
		// Re-reads the stored state on each click and flips the icon before the request is sent.
		isFavorite = AppPrefs.isFavorited(this, userId, newsId);
		if (isFavorite) {
			favoriteButton.setImageResource(R.drawable.shoucang_w_h);
			cancelFavorite();
		} else {
			favoriteButton.setImageResource(R.drawable.shoucang_w_h2);
			addFavorite();
		}
	}

	/**
	 * 取消收藏
	 */
	public void cancelFavorite() {
		Toast.makeText(this, "取消收藏", 1000).show();
		buildFavoriteParams(newsId);
		syncFavorite(false);
	}

	/**
	 * 加入收藏
	 */
	public void addFavorite() {
		Toast.makeText(this, "收藏成功", 1000).show();
		buildFavoriteParams(newsId);
		syncFavorite(true);
	}

	private void buildFavoriteParams(String newsId) {
		favoriteParams = new RequestParams();
		favoriteParams.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId()); // 认证
		favoriteParams.put("newid", newsId); // 资讯Id
		favoriteParams.put("sfrm", "01");
		// isFavorite holds the state from before the click: an already-favorited item sends flag
		// 01 through cancelFavorite, and an unfavorited one sends flag 00 through addFavorite.
		if (isFavorite) {
			favoriteParams.put("flag", "01");
		} else {
			favoriteParams.put("flag", "00");
		}
	}

	/**
	 * 同步收藏
	 */
	private void syncFavorite(final boolean isAdd) {
		// CollectCallback gets isAdd to handle the server response.
		ColleagueApi.getInstance().addCollection(favoriteParams, new CollectCallback(this, isAdd));
	}

	/**
	 * 提交评论
	 */
	protected void showCommentDialog() {
		if (commentDialog != null ) {
			getCommentDialog().show();
		} else {
			// The view must be inflated before getCommentDialog runs, because that method sets
			// commentDialogView as the dialog content.
			commentDialogView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.include_comment_dialog2, null);
			commentEditText = (EditText) commentDialogView.findViewById(R.id.content_comment);
			sendButton = (TextView) commentDialogView.findViewById(R.id.commit_btn);
			getCommentDialog().getWindow().getWindowManager();
			WindowManager.LayoutParams lp = commentDialog.getWindow().getAttributes();
			// Widens the dialog to the full screen width; the window gravity set in
			// getCommentDialog keeps it at the bottom.
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			getCommentDialog().getWindow().setAttributes(lp);
			sendButton.setOnClickListener(new CommentSubmitClickListener2(this));
			getCommentDialog().show();
		}
	}

	private RelativeLayout commentDialogView;

	/**
	 * 返回评论对话框
	 */
	final Dialog getCommentDialog() {
		// Built lazily once and reused; the soft keyboard opens with it and the window pans
		// instead of resizing.
		if (commentDialog != null) {
			return commentDialog;
		}
		commentDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		commentDialog.getWindow().setGravity(Gravity.BOTTOM);
		commentDialog.setContentView(commentDialogView);
		return commentDialog;
	}

	/**
	 * 提交评论
	 * @param commentString 评论内容
	 */
	final void postComment(String commentString) {
		ColleagueUser entity = CurrentUserHolder.getInstance().getCurrentUser();
		RequestParams params = new RequestParams();
		// Posts a top-level comment, so flid and touserid are empty, with comment type 00.
		params.put("authId", entity.getAuthId()); // 认证
		params.put("newid", newsId); // 资讯Id
		params.put("userid", entity.getUserid()); // 用户Id
		params.put("flid", "");
		params.put("touserid", "");
		params.put("comment", commentString);
		params.put("commenttype", "00");
		DialogUtil.showProgress( this);
		// The progress dialog stays up until CommentCountCallback handles the reply; the callback
		// also gets the user entity.
		ColleagueApi.getInstance().addComment(params, new CommentCountCallback(this, entity));
	}

	protected void submitReport() {
		ColleagueUser entity = CurrentUserHolder.getInstance().getCurrentUser();
		RequestParams params = new RequestParams();
		params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId()); // 认证
		params.put("newid", newsId);
		params.put("type", "02");
		params.put("upflg", "00");
		params.put("sfrm", "01");
		params.put("lid", listId);
		// touid is the current user's own id, and lid comes from listId.
		params.put("touid", entity.getUserid());
		params.put("querymoduleflag", "00");
		ColleagueApi.getInstance().updateCount(params, new CommentSubmitCallback2(this));
	}

	final String getShareTitle() {
		// The title is newsName followed by a fixed suffix.
		return newsName + "的分享" + " -职友通";
	}
}
