/*
 * Shows and submits a share post. The draft's title, section code ("_sfrm"), visibility, subtype,
 * dates, address and job tags are read from the navigator's shareData map. These are sent together
 * with the typed text, a link taken from the clipboard and imageFile. onCreate loads the user's
 * identity fields before initViews prints them, then requests the school info. onStart reruns
 * refreshUi, so the view follows shareData each time the screen returns to the front.
 * submitArticle escapes the text, runs validateInput and builds RequestParams for
 * UserManager.publishShare. onDestroy calls reset on the navigator.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.manager.ActivityNavigator;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.DialogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ActivityTeacherShareMain extends Activity {

	private void initViews() {
		// initViews sets the content view itself, so it must run before any findViewById here.
		this.setContentView(R.layout.activity_teacher_share_main);

		coverImage = (ImageView) findViewById(R.id.share_cover_image);
		backImage = (ImageView) findViewById(R.id.back_button);

		addressText = (TextView) findViewById(R.id.share_tag_text1);
		contentInput = (EditText) findViewById(R.id.articlepublish_write_input);

		titleText = (TextView) findViewById(R.id.share_title_text);

		firstButton = (Button) findViewById(R.id.sharetop_btn1);
		secondButton = (Button) findViewById(R.id.sharetop_btn2);
		thirdButton = (Button) findViewById(R.id.sharetop_btn3);
		typeText = (TextView) findViewById(R.id.albumpublish_tag_edit);
		showLevelText = (TextView) findViewById(R.id.shareshowlevel_text);
		webView = (WebView) findViewById(R.id.share_url_webview);
		urlText = (TextView) findViewById(R.id.articlepublish_url_text);
		infoText = (TextView) findViewById(R.id.share_creater_text);
		tipText = (TextView) findViewById(R.id.articlepublish_title_text);
		fourthButton = (Button) findViewById(R.id.sharetop_btn4);
		labelText = (TextView) findViewById(R.id.share_style_label);
		// Label i matches character i of "_jobtype" when refreshUi shows the job tags.
		typeLabels[0] = (TextView) findViewById(R.id.detail_job_tag_1);
		typeLabels[1] = (TextView) findViewById(R.id.detail_job_tag_2);
		typeLabels[2] = (TextView) findViewById(R.id.detail_job_tag_3);
		typeLabels[3] = (TextView) findViewById(R.id.detail_job_tag_4);
		typeTag = (TextView) findViewById(R.id.share_style_text);

		TextView titleView = (TextView) findViewById(R.id.top_title_text);
		titleView.setText("创建分享");

		TextView confirmText = (TextView) findViewById(R.id.confirm_text);
		confirmText.setText("提交");
		confirmText.setTextColor(Color.WHITE);
		confirmText.setVisibility(View.VISIBLE);

		// departName and nickname must already be filled by loadUserInfo; if they were still null,
		// the header would read "null".
		infoText.setText(departName + "  " + nickname);

		// A single listener object handles the four top buttons, the confirm text and the back
		// image. The cover image has its own listener field.
		SubmitClickListener listener = new SubmitClickListener(this);
		secondButton.setOnClickListener(listener);
		thirdButton.setOnClickListener(listener);
		fourthButton.setOnClickListener(listener);
		firstButton.setOnClickListener(listener);
		confirmText.setOnClickListener(listener);
		coverImage.setOnClickListener(coverClickListener);
		backImage.setOnClickListener(listener);

		SpannableStringBuilder sp = new SpannableStringBuilder("    多彩图文网页编辑，请登录"
				+ "www.webeditor.example" + "编辑发布");
		// The color span starts at the length of the leading text and ends after the length of the
		// middle text, so only the middle part is green and the prefix and suffix keep the default
		// color.
		sp.setSpan(
				new ForegroundColorSpan(getResources()
						.getColor(R.color.text_green)), "    多彩图文网页编辑，请登录".length(),
				"    多彩图文网页编辑，请登录".length() + "www.webeditor.example".length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		tipText.setText(sp);
	}

	/**
	 * 载入学校信息
	 */
	private void loadSchoolData() {
		// The school info arrives asynchronously through a callback that holds this activity.
		UserManager.getInstance().loadSchoolInfo(schoolId, new ShareSchoolInfoCallback(this));
	}

	/**
	 * 载入版块等信息
	 */
	final void refreshUi() {
		// Hiding first clears tags, labels and the address left over from a previously shown
		// section or subtype.
		hideTypeViews();

		// 载入抬头
		if (nickname != null && departName != null
				&& !nickname.isEmpty() && !departName.isEmpty()) {
			infoText.setText(departName + "   " + nickname);
		}

		// 载入标题
		if (!appData.shareData.get("_title").isEmpty()) {
			titleText.setText(appData.shareData.get("_title"));
		}

		// 载入公开范围
		if (appData.shareData.get("_showlev").equals(
				"01")) {
			showLevelText.setText("全校可见");
		} else if (appData.shareData.get("_showlev").equals(
				"02")) {
			showLevelText.setText("部分院系");
		}

		// 载入版块信息
		if (appData.shareData.get("_sfrm").equals("21")) {
			typeText.setText("就业资讯");
			// 设定资讯类型
			if (!appData.shareData.get("_stype").isEmpty() &&
					!appData.shareData.get("_stype").equals("00")) {
				// For "01", each '1' shows the matching tag and any other character hides it with
				// GONE; for example, "0110" shows tags 2 and 3. The return skips the remaining
				// subtype checks.
				if (appData.shareData.get("_stype").equals(
						"01")) {
					char[] jobtypes = appData.shareData.get("_jobtype").toCharArray();
					for (int i = 0; i < jobtypes.length; i++) {
						if (jobtypes[i] == '1') {
							typeLabels[i].setVisibility(View.VISIBLE);
						} else {
							typeLabels[i].setVisibility(View.GONE);
						}
					}
					return;
				}
				// Subtypes "10", "11" and "12" replace the header with the start time and show the
				// address line. "11" and "12" also show a colored type tag, "20" adds nothing, and
				// "21" shows a red label.
				if (appData.shareData.get("_stype").equals(
						"10")) {
					infoText.setText("时间："
							+ (String) ActivityNavigator.getInstance().shareData
									.get("_startdate"));
					addressText.setVisibility(View.VISIBLE);
					addressText.setText("地点："
							+ (String) ActivityNavigator.getInstance().shareData
									.get("_address"));
				} else if (appData.shareData.get("_stype").equals(
						"11")) {
					typeTag.setVisibility(View.VISIBLE);
					typeTag.setText("招聘宣讲");
					typeTag.setBackgroundResource(R.drawable.type_job_bg1);
					
					infoText.setText("时间："
							+ (String) ActivityNavigator.getInstance().shareData
									.get("_startdate"));
					addressText.setVisibility(View.VISIBLE);
					addressText.setText("地点："
							+ (String) ActivityNavigator.getInstance().shareData
									.get("_address"));
				} else if (appData.shareData.get("_stype").equals(
						"12")) {
					typeTag.setVisibility(View.VISIBLE);
					typeTag.setText("学习交流");
					typeTag.setBackgroundResource(R.drawable.type_job_bg2);
					
					infoText.setText("时间："
							+ (String) ActivityNavigator.getInstance().shareData
									.get("_startdate"));
					addressText.setVisibility(View.VISIBLE);
					addressText.setText("地点："
							+ (String) ActivityNavigator.getInstance().shareData
									.get("_address"));
				} else if (appData.shareData.get("_stype").equals(
						"20")) {

				} else if (appData.shareData.get("_stype").equals(
						"21")) {
					labelText.setVisibility(View.VISIBLE);
					labelText.setText("重要通知");
					labelText.setBackgroundResource(R.drawable.type_tag_redlabel);
				}
			}
		} else if (appData.shareData.get("_sfrm").equals(
				"22")) {
			typeText.setText("校内公众号");
		} else if (appData.shareData.get("_sfrm").equals(
				"23")) {
			labelText.setVisibility(View.VISIBLE);
			// The label shows the name of the first sector in the user's school info whose id
			// equals "_sid". If none matches, the label keeps its previous text.
			for (User.SchInfo.JiaoliuInfo value :
					UserManager.getInstance().getUser().mSchoolInfo.jiaoliuList) {
				if (ActivityNavigator.getInstance().shareData
						.get("_sid").equals(value.sectorid)) {
					labelText.setText(value.sectorname);
					break;
				}
			}
			labelText.setBackgroundResource(R.drawable.type_tag_humanlabel);

			typeText.setText("校内BBS");
		} else {
			if (appData.shareData.get("_sfrm").isEmpty()) {
				typeText.setText("未选择");
			}
		}
	}

	/**
	 * 隐藏其他版块特有的UI
	 */
	private void hideTypeViews() {
		// INVISIBLE keeps each view's layout space, unlike the GONE used for unselected job tags
		// in refreshUi.
		for (TextView view : typeLabels) {
			view.setVisibility(View.INVISIBLE);
		}
		labelText.setVisibility(View.INVISIBLE);
		typeTag.setVisibility(View.INVISIBLE);
		addressText.setVisibility(View.INVISIBLE);
	}

	/**
	 * 载入用户信息
	 */
	final void loadUserInfo() {
		nickname = UserManager.getInstance().getUser().nick;
		userId = "" + UserManager.getInstance().getUser().uid;
		departName = UserManager.getInstance().getUser().getDepartName();

		schoolName = UserManager.getInstance().getSchoolName();
		schoolId = UserManager.getInstance().getSchoolId();

		// Starts empty; validateInput only copies it into "_sdid" when it is non-empty.
		selectedDeptId = "";
	}

	/**
	 * 提交文章
	 */
	final void submitArticle() {
		// 过滤空格和换行符
		contentText = contentInput.getText().toString();
		// Spaces become "&nbsp" and newlines become "<br />" before validation; for example, "a
		// b\nc" becomes "a&nbspb<br />c".
		if (contentText.contains(" ")) {
			contentText = contentText.replaceAll(" ", "&nbsp");
		}
		if (contentText.contains("\n")) {
			contentText = contentText.replaceAll("\n", "<br />");
		}
		// Validation sees the escaped text, so text made only of spaces or newlines counts as
		// non-empty.
		if (!validateInput()) {
			return;
		}

		RequestParams params = new RequestParams();
		params.put("sfrm", appData.shareData
				.get("_sfrm"));
		params.put("title", appData.shareData
				.get("_title"));
		params.put("uid", userId);
		params.put("schid", schoolId);
		params.put("school", schoolName);
		params.put("url", linkUrl);
		// The summary parameter is only sent when there is text, so a link-only post omits it.
		if (!contentText.isEmpty()) {
			params.put("summary", contentText);
		}
		params.put("showlev", appData.shareData
				.get("_showlev"));
		params.put("sdid", appData.shareData
				.get("_sdid"));
		params.put("departname", departName);
		params.put("pname", nickname);
		// Section-specific fields: "21" adds stype, startdate, address and jobtype; "23" adds sid;
		// "22" adds nothing.
		if (appData.shareData.get("_sfrm").equals(
				"21")) {
			params.put("stype",
					appData.shareData.get("_stype"));

			params.put("startdate", appData.shareData.get("_startdate"));
			params.put("address", appData.shareData.get("_address"));
			params.put("jobtype", appData.shareData.get("_jobtype"));
			
		} else if (appData.shareData.get("_sfrm").equals(
				"22")) {

		} else if (appData.shareData.get("_sfrm").equals(
				"23")) {
			params.put("sid", appData.shareData
					.get("_sid"));
		}

		// The progress dialog is shown before the publish call, and the result goes to a callback
		// built with this activity.
		DialogUtils.showProgressDialog(this, "请稍等");
		UserManager.getInstance().publishShare(params, imageFile,
				new SubmitCallback(this));
	}

	/**
	 * 判断用户输入是否符合要求，并给出提示
	 * 
	 * @return 符合要求返回true
	 */
	private boolean validateInput() {
		// Checks run in a fixed order and stop at the first failure, so the user sees one toast at
		// a time. A post needs at least a link or some text.
		if (linkUrl.isEmpty() && contentText.isEmpty()) {
			Toast.makeText(this, "没有链接和正文，请插入链接或者输入正文", Toast.LENGTH_SHORT)
					.show();
			return false;
		}

		if (departName.isEmpty()) {
			Toast.makeText(this, "很抱歉，无法获取您的院系信息", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (nickname.isEmpty()) {
			Toast.makeText(this, "很抱歉，无法获取您的校园身份", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (appData.shareData.get("_title")
				.isEmpty()) {
			Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (appData.shareData.get("_sfrm").isEmpty()) {
			Toast.makeText(this, "请选择发布版块", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (userId.isEmpty()) {
			Toast.makeText(this, "很抱歉，无法验证您的身份信息", Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		if (schoolId.isEmpty()) {
			Toast.makeText(this, "很抱歉，无法验证校园信息", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (appData.shareData.get("_showlev").isEmpty()) {
			Toast.makeText(this, "请选择发布范围", Toast.LENGTH_SHORT).show();
			return false;
		}
		// With visibility "02" and no "_sdid", a non-empty selectedDeptId is written into
		// shareData. Validation can therefore change the draft as a side effect.
		if (appData.shareData.get("_showlev").equals(
				"02")
				&& appData.shareData.get("_sdid")
						.isEmpty()) {
			if (!selectedDeptId.isEmpty()) {
				appData.shareData.put("_sdid",
						selectedDeptId);
			} else {
				Toast.makeText(this, "请选择要发布到的院系", Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		// 就业资讯
		if (appData.shareData.get("_sfrm")
				.equals("21")) {
			// The first character of the subtype picks the rule: "0…" needs job tags, "1…" needs a
			// start date and an address, and "2…" needs nothing more.
			if (appData.shareData.get("_stype").isEmpty()) {
				Toast.makeText(this, "请选择资讯种类", Toast.LENGTH_SHORT).show();
				return false;
			} else if (appData.shareData.get("_stype").startsWith("0")) {
				if (appData.shareData.get("_jobtype")
						.isEmpty()) {
					Toast.makeText(this, "请选择职位标签", Toast.LENGTH_SHORT).show();
					return false;
				}
			} else if (appData.shareData.get("_stype").startsWith("1")) {
				if (appData.shareData.get("_startdate").isEmpty()) {
					Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
					return false;
				}
				if (appData.shareData.get("_address")
						.isEmpty()) {
					Toast.makeText(this, "请填写活动地点", Toast.LENGTH_SHORT).show();
					return false;
				}
			} else if (appData.shareData.get("_stype").startsWith("2")) {

			}
		} else if (appData.shareData.get("_sfrm").equals(
				"22")) {

		} else if (appData.shareData.get("_sfrm").equals(
				"23")) {
			if (appData.shareData.get("_sid").isEmpty()) {
				Toast.makeText(this, "请选择要发布到的版块", Toast.LENGTH_SHORT).show();
				return false;
			}
		}

		return true;
	}

	/**
	 * 将返回结果交给图片选择器处理
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded to imagePicker whatever the request code.
		imagePicker.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Returns null when the file cannot be opened; BitmapFactory.decodeStream also gives null for
	 * data it cannot decode.
	 */
	public Bitmap loadBitmap(String filename) {
		FileInputStream fis;
		Bitmap bitmap = null;
		try {
			fis = new FileInputStream(filename);
			bitmap = BitmapFactory.decodeStream(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@SuppressLint("NewApi")
	public static String getClipboardText(Context context) {
		// Below API 11 the deprecated text ClipboardManager is read; from API 11 on, the first
		// item of the primary clip is used. Any exception yields the empty string.
		int sdk = Build.VERSION.SDK_INT;
		String clipString = "";
		try {
			if(sdk < 11){
			     ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
			    if(clip.hasText()){
			        clipString = clip.getText().toString();
			    }
			 }else{
			     android.content.ClipboardManager clip =  (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
			     if(clip.hasPrimaryClip() && clip.getPrimaryClip().getItemCount()>0){
			         CharSequence addText = clip.getPrimaryClip().getItemAt(0).getText();
			         // An item without text makes getText return null, so toString throws and the
			         // catch leaves the result empty.
			         clipString = addText.toString();
			     }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clipString;
	}

	
	/**
	 * 读取剪贴板，如果有URL则设定
	 */
	void loadClipboardLink() {
		String url = getClipboardText(this);
		// Only strings starting with "http" count as links, which also covers "https". Anything
		// else, including "", leaves linkUrl unchanged.
		if (url == null || !url.startsWith("http")) {
			urlText.setText("剪贴板中没有合法的链接地址");
		} else {
			urlText.setText(url);
			linkUrl = url;
			// Zoom is off and wide viewport with overview mode fits the page to the view.
			// LOAD_NO_CACHE fetches the page fresh each time.
			WebSettings settings = webView.getSettings();
			settings.setBuiltInZoomControls(false);
			settings.setSupportZoom(false);
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.loadUrl(url);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// loadUserInfo must come first: initViews prints departName and nickname, and
		// loadSchoolData needs schoolId.
		loadUserInfo();
		initViews();
		loadSchoolData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityNavigator.getInstance().reset();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Running refreshUi here rather than in onCreate updates the view each time the activity
		// becomes visible again.
		refreshUi();
	}

	final int requestCodeA = 0x0b;
	final int requestCodeB = 0x15;
	final int requestCodeC = 0x16;

	ActivityNavigator appData = ActivityNavigator.getInstance();
	private String userId;
	private String departName;
	private String nickname;
	private String contentText = "";
	private String schoolName;
	private String schoolId;
	private String linkUrl = "";
	private String selectedDeptId = "";

	/**
	 * Created during field initialization with this activity, so it exists before onActivityResult
	 * can forward to it.
	 */
	ImagePicker imagePicker = new ImagePicker(this, true, 184, 136, 23, 17);

	private TextView[] typeLabels = new TextView[4];

	Button firstButton;
	Button secondButton;
	Button thirdButton;
	Button fourthButton;
	private TextView typeText;
	private TextView showLevelText;
	private WebView webView;
	private TextView urlText;
	private EditText contentInput;
	private TextView tipText;
	private TextView titleText;
	private TextView infoText;
	private TextView labelText;
	private TextView typeTag;
	private TextView addressText;

	ImageView backImage;
	ImageView coverImage;
	/**
	 * Passed to publishShare as it stands at submit time; null when no cover has been set.
	 */
	File imageFile = null;

	View.OnClickListener coverClickListener = new CoverClickListener(this);
}
