/*
 * Runs the screen that composes a post (notice, share or log) from text, a web link or pictures,
 * and hands the result to a publisher chosen from the intent's "type" extra. onCreate calls init,
 * which builds the publisher, binds the views, preloads edit data or a cover depending on type,
 * and then handles an incoming ACTION_SEND. The shareMode field (text, link, picture, externally
 * shared picture) steers handleBack, initWebView, resetOptions and onSubmitClicked. picData backs
 * the picture grid, and onActivityResult merges results from the range picker, picture pickers,
 * camera and crop into it. The publisher, listener and callback helper classes all receive this
 * activity and work on its shared fields.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.callback.CompletionCallback;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.count.OnImageSavedListener;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.publish.LogPublisher;
import com.brarerio.android.colleague.publish.NoticePublisher;
import com.brarerio.android.colleague.publish.SharePublisher;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.widget.EmojiEditText;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Registered with the WebImageListener in initViews, so images saved from the web page arrive
 * through onImageSaved.
 */
public class ActivityJBCreateShare extends BaseActivity implements OnImageSavedListener {

	/**
	 * Assigned in initPublisher according to type. It stays null when there is no current user,
	 * and initViews, applyRange and publishOnly all call it directly.
	 */
	private com.brarerio.android.colleague.callback.DetailView publisher;

	public TextView switchView;
	public RelativeLayout categoryLayout;
	public TextView categoryText;
	public ImageView iconView;
	public RelativeLayout rangeLayout;
	public EmojiEditText titleEdit;
	public EmojiEditText contentEdit;
	public TextView linkText;
	public WebView webView;
	com.brarerio.android.colleague.count.WebImageListener webImageListener;
	private ShareStateClickListener stateListener;
	private ShareActionClickListener actionListener;

	/**
	 * URL cut out of shared text by handleTextShare. When set, initWebView uses it instead of the
	 * clipboard.
	 */
	public String pendingUrl;
	/**
	 * URL shown in linkText and loaded in webView. resetOptions reloads it, and hasValidLink
	 * treats any value starting with "http" as a usable link.
	 */
	public String currentUrl;
	Button buttonOne;
	Button buttonTwo;
	LinearLayout optionsLayout;
	TextView submitView;
	GridView picGrid;
	ImagePickHelper picker;
	public SharePicAdapter picAdapter;
	public ImageView previewImage;
	public Bitmap bitmap;
	/**
	 * Set to true in onSubmitClicked once any picData entry is user-selected. Nothing shown here
	 * sets it back to false.
	 */
	private Boolean hasUserPic = false;
	
	ImagePickHelper cropPicker;
	/**
	 * Source image handed to the crop screen after the camera or gallery returns. The gallery case
	 * sets it from the media DATA column.
	 */
	public File tempFile;
	/**
	 * Set once a crop result is decoded. canSubmit requires both it and bitmap for types 1 and 5.
	 */
	File headerTempFile;

	private TextView rangeText;
	private ImageView rangeIcon;
	/**
	 * Backs the picture grid. setPicList(null) appends an entry with a null URL and
	 * isUserSelectedPic false as a placeholder. The add methods cap the list at 15 entries.
	 */
	public ArrayList<Data> picData = new ArrayList<>();
	/**
	 * Pictures loaded from the edit bundle for type 4. They are put back into picData whenever a
	 * picker returns result 100 or 200.
	 */
	public ArrayList<Data> insertedPics = new ArrayList<>();
	ArrayList<String> selectedPics = new ArrayList<String>();
	public String extraText = "";
	boolean webLoaded = false;
	/**
	 * Visibility code passed to the publisher. Result 31 replaces it, and only "00", "01", "02"
	 * and "04" get labels.
	 */
	String range = "01";
	public String clipboardText;
	public String categoryCode;
	ArrayList<String> categoryNames;
	ArrayList<Boolean> categorySelected;
	/**
	 * Taken from the intent extra "type", defaulting to -1. Types 1, 4 and 5 get a
	 * NoticePublisher, 3 gets a LogPublisher, and every other value gets a SharePublisher.
	 */
	public int type;
	String firstPicUrl;
	CompletionCallback categoryCallback;


	public ColleagueUser currentUser;
	public String fromUserId;
	public String fromDepartmentId;
	public String fromName;
	public String fromNapicUrl;
	String picUrls;
	/** Uploaded cover URL of a notice. */
	public String picUrl;
	private String titleText;
	private String contentText;
	/** 0：文字，1：链接，2：图片，3：外部分享的图片 */
	int shareMode = 2;
	/**
	 * Cleared by resetOptions and read by isLinkReady, hasValidLink and hasContent. It is not set
	 * to true anywhere in this class.
	 */
	boolean linkReady;

	/**
	 * Both callbacks are built with this activity, so they can reach its fields once an upload or
	 * publish finishes.
	 */
	public DataCallback uploadCallback = new ShareUploadHandler(this);
	public DataCallback publishCallback = new SharePublishResultHandler(this);


	/**
	 * Used for link-mode submits once a title is present, and hands the current range code to the
	 * publisher.
	 */
	private void applyRange() {
		publisher.setText(range);
	}

	private void startLocalPicThread() {
		LocalPicFileThread t = new LocalPicFileThread(this);
		t.start();

	}

	private void startPicThread() {
		PicFileThread t = new PicFileThread(this);
		t.start();

	}

	final void dismissLoading() {
		dismissProgress(false);
	}

	/**
	 * Switches between modes. In text mode, or picture mode with no link ready, a grid holding
	 * more than one entry prompts before the pictures are discarded; otherwise the screen moves to
	 * link mode (1) and the grid shrinks to the placeholder. resetOptions and initWebView then run
	 * straight away, whatever the dialog is answered. Picture mode with a link ready always asks.
	 * Link mode asks when hasValidLink finds content, and otherwise drops back to text mode.
	 */
	final void handleBack() {
		if (isFinishing())
			return;
		if (shareMode == 0
				|| (shareMode == 2 && !isLinkReady())) {
			if (picAdapter.getCount() > 1) {
				DialogUtil.showConfirm(ActivityJBCreateShare.this, "",
						"是否放弃插入图片？", true, true, null, null,
						new SharePublishEnabledCallback(this),
						new ShareNoOpCallback(this));
			} else {
				shareMode = 1;
				clearPics();
			}
			resetOptions();
			initWebView();
		} else if (shareMode == 2 && isLinkReady()) {

			DialogUtil.showConfirm(ActivityJBCreateShare.this, "",
					getConfirmMessage(), true, true, null, null,
					new SharePublishRefreshCallback(this),
					new ShareDismissCallback(this));
		} else if (shareMode == 1) {
			if (hasValidLink()) {
				DialogUtil.showConfirm(ActivityJBCreateShare.this, "",
						getConfirmMessage(), true, true, null, null,
						new ShareDisableCallback(this),
						new ShareCancelCallback(this));
			} else {
				shareMode = 0;
				resetOptions();
			}
		}
	}

	/**
	 * Picks a power-free downsampling factor from the ratio of actual to requested size, rounding
	 * each ratio and keeping the smaller. For example, outHeight 1920 and outWidth 1080 against
	 * 480x800 (as compressImage passes) give round(2.4)=2 and round(2.25)=2, so 2. If only one
	 * side is too large, the other ratio can round to 0, and BitmapFactory treats a sample size at
	 * or below 1 as 1. A zero request returns 1 before any division.
	 */
	private int calculateSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (reqWidth == 0 || reqHeight == 0)
			return 1;
		int widthSample = 0, heightSample = 0;
		if (height > reqHeight || width > reqWidth) {
			heightSample = Math.round((float) height / (float) reqHeight);
			widthSample = Math.round((float) width / (float) reqWidth);
			inSampleSize = heightSample < widthSample ? heightSample
					: widthSample;
		}
		return inSampleSize;
	}

	/**
	 * Returns null when the URI cannot be opened or decoded. Only FileNotFoundException is caught.
	 */
	private Bitmap decodeUri(Uri fileUri) {
		Bitmap pic = null;
		try {
			InputStream is = getContentResolver().openInputStream(fileUri);
			pic = BitmapFactory.decodeStream(is);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return pic;
	}

	/**
	 * Encodes the bitmap as JPEG at quality 100, then lowers the quality by 10 and re-encodes
	 * until the byte count divided by 1024 (integer division) is at most 100. A 350 KB first pass
	 * is retried at 90, 80 and so on. IO errors are printed, and dst is returned either way.
	 */
	public static File saveBitmapToFile(Bitmap ori, Bitmap target, File dst) {
		try {
			if (!dst.exists()) {
				dst.createNewFile();
			}
			// Everything is encoded in memory first, so the file is written once with the final
			// quality.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ori.compress(Bitmap.CompressFormat.JPEG, 100, out);

			int options = 100;
			while (out.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
				// 重置out即让下一次的写入覆盖之前的内容
				out.reset();
				// 第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差 ，第三个参数：保存压缩后的数据的流
				options -= 10;// 每次都减少10
				ori.compress(Bitmap.CompressFormat.JPEG, options, out);
				// 这里压缩options%，把压缩后的数据存放到out中
			}

			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(dst));
			bos.write(out.toByteArray());
			bos.flush();
			bos.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return dst;
	}

	/**
	 * Returns the text of the first clip, or "" when the clipboard is empty. A first item without
	 * text makes getText() null, and the exception from toString is caught, so the result is also
	 * "".
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static String getClipboardText(Context context) {
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		String str = "";
		try {
			if (currentapiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				if (clipboard.hasPrimaryClip()
						&& clipboard.getPrimaryClip().getItemCount() > 0) {
					str = clipboard.getPrimaryClip().getItemAt(0).getText()
							.toString();
				}
			} else {
				ClipboardManager clipboard = (ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				if (clipboard.hasText()) {
					str = clipboard.getText().toString();
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return str;
	}

	/**
	 * Used for type 5 after init has set shareMode to 0, so handleBack takes its text-mode branch.
	 * The category label is then fixed, and the image is loaded only for a non-empty URL.
	 */
	private void loadCover(String str) {
		handleBack();
		categoryText.setText("员工原创");
		if (str != null && !"".equals(str))
			ImageLoader.getInstance().displayImage(str, previewImage,
					MyApplication.getInstance().fadeImageOptions);
	}

	/**
	 * Ignored while the activity is finishing. Otherwise passes the current range along with the
	 * title and content.
	 */
	void submitContent(String title, String content) {
		if (isFinishing())
			return;
		publisher.submit(title, content, range);
	}

	/**
	 * A non-null list replaces the picData reference and refreshes the grid. A null list instead
	 * appends one placeholder entry without refreshing, so callers such as clearPics notify the
	 * adapter themselves.
	 */
	private void setPicList(ArrayList<Data> list) {
		if (list != null) {
			picData = list;
			picAdapter.notifyDataSetChanged();
		} else {
			Data noPic = new Data();
			noPic.mUrl = null;
			noPic.mDescription = null;
			noPic.isUserSelectedPic = false;
			picData.add(noPic);
		}
	}

	/**
	 * Posts the upload task to the UI thread, so it can be called from the picture threads.
	 */
	void uploadFiles(File[] files) {
		runOnUiThread(new ShareFileUploadTask(this, files));
	}

	private String getRealPath(String URL) {
		String pathsArray[] = new String[] { MediaStore.Images.Media.DATA };
		Uri mUri = Uri.parse(URL);
		Cursor mC = managedQuery(mUri, pathsArray, null, null, null);
		int column_index = mC.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		mC.moveToFirst();
		String path = mC.getString(column_index);
		Uri fileUri = Uri.fromFile(new File(path));
		return fileUri.toString();
	}

	private void addPicsFromFileUris(int fromIndex, Vector<String> uris) {
		if (fromIndex < 0)
			return;
		for (int i = 0; i < uris.size(); i++) {
			if (uris.get(i) == null || uris.get(i).isEmpty())
				continue;
			int index = i + fromIndex;
			if (!uris.get(i).startsWith("file://")) {
				uris.set(i, "file://" + uris.get(i));
			}
			if (index < picData.size()) {
				Data data = picData.get(fromIndex);
				data.mUrl = uris.get(i);
				data.isUserSelectedPic = true;
			} else if (index < 15) {
				Data data = new Data();
				data.mUrl = uris.get(i);
				data.isUserSelectedPic = true;
				picData.add(data);
			} else {
				break;
			}
		}

		// Restores the add-slot placeholder only while there is room and none is present.
		if (picData.size() < 15 && !hasNonUserPic()) {
			setPicList((ArrayList<Data>) null);
		}
	}

	/**
	 * With delay, the result finisher runs 300 ms later. Without it, only the submit button is
	 * made clickable again so the user can retry.
	 */
	void dismissProgress(boolean delay) {
		DialogUtil.dismiss();
		if (delay) {
			new Handler().postDelayed(new ShareResultFinisher(this), 300);
		} else {
			submitView.setClickable(true);
		}
	}

	private String getFirstPicUrl() {
		Intent intent = this.getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		picUrls = bundle.getString("picurls");
		fromUserId = bundle.getString("fromuserid");
		fromDepartmentId = bundle.getString("fromdepartmentid");
		fromName = bundle.getString("fromname");
		fromNapicUrl = bundle.getString("fromnapicurl");

		if (picUrls == null || "null".equals(picUrls) || "".equals(picUrls))
			return "";
		String[] allPics, onePics;
		allPics = picUrls.split(",");
		if (allPics != null && allPics.length > 1)
			return allPics[0];
		else if (allPics != null && allPics.length == 1) {
			onePics = allPics[0].contains("!@") ? allPics[0].split("!@")
					: allPics;
			return onePics[0];
		} else
			return "";

	}

	/**
	 * Fills the title and content, then inserts each picture at index 0 of both picData and
	 * insertedPics, which reverses their order: "a,b,c" yields c, b, a ahead of the placeholder
	 * added by initViews. A single entry is first cut at "!@". setPicList(picData) here only
	 * refreshes the grid.
	 */
	private void loadEditData() {
		Intent intent = this.getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		titleText = bundle.getString("title");
		contentText = bundle.getString("content");
		picUrls = bundle.getString("picurls");

		titleEdit.setText(titleText);
		contentEdit.setText(contentText);
		if (picUrls == null || "null".equals(picUrls) || "".equals(picUrls))
			return;
		String[] allPics, onePics;
		allPics = picUrls.split(",");
		if (allPics != null && allPics.length > 1) {
			for (int i = 0; i < allPics.length; i++) {
				Data data = new Data();
				data.mUrl = allPics[i];
				data.mDescription = null;
				data.isUserSelectedPic = true;
				picData.add(0, data);
				insertedPics.add(0, data);

			}

			setPicList(picData);

		}

		else if (allPics != null && allPics.length == 1) {
			onePics = allPics[0].contains("!@") ? allPics[0].split("!@")
					: allPics;
			Data data = new Data();
			data.mUrl = onePics[0];
			data.mDescription = null;
			data.isUserSelectedPic = true;
			picData.add(0, data);
			insertedPics.add(0, data);
			setPicList(picData);

		}

	}

	/**
	 * Builds the name list and a parallel selection list with every entry false. The category
	 * callback is created only once.
	 */
	private void initCategories() {
		String[] types = getResources().getStringArray(R.array.spinner_catory);
		categorySelected = new ArrayList<Boolean>();
		categoryNames = new ArrayList<String>();
		for (int i = 0; i < types.length; i++) {
			categorySelected.add(i, false);
		}
		for (int i = 0; i < types.length; i++) {
			categoryNames.add(i, types[i]);
		}
		if (categoryCallback == null) {
			categoryCallback = new ShareCategoryCallback(this);
		}
	}

	/**
	 * True whenever picData holds anything other than exactly one entry, so the lone placeholder
	 * alone counts as no pictures.
	 */
	private boolean hasPictures() {
		return picData.size() != 1;
	}

	private boolean hasHttpUrl() {
		return !(clipboardText == null
				|| (clipboardText.indexOf("http://") == -1
				&& clipboardText.indexOf("https://") == -1
				|| "".equals(clipboardText)));
	}

	/**
	 * Type 2 needs non-empty content. Type 4 always passes. Types 1 and 5 pass with a cropped
	 * bitmap and header file; otherwise type 5 still passes unless firstPicUrl is "", and type 1
	 * fails. Type 3 needs at least 30 characters of content, and any other type passes.
	 */
	private boolean canSubmit() {
		if (type == 2 && contentEdit.getText().toString().isEmpty())
			return false;
		if (type == 1 || type == 4 || type==5) {
			if ((bitmap == null || headerTempFile == null) && type != 4) {
				if (type == 5) {
					if ("".equals(firstPicUrl))
						return false;
					else
						return true;
				} else
					return false;
			} else
				return true;
		} else {
			if (type != 3)
				return true;
		}
		return contentEdit.getText() != null &&
				contentEdit.getText().length() >= 30;
	}

	final void showPreview() {
		if (bitmap != null) {
			previewImage.setImageBitmap(bitmap);
		}
	}

	/**
	 * The nested checks stop the submit only when the trimmed content, the link text and the user
	 * pictures are all empty. Type 5 forces category "08" before the category check, so that check
	 * cannot stop it. Every rejection dismisses the dialog and re-enables submitView so the user
	 * can retry.
	 */
	final void onSubmitClicked() {
		for(Data data:picData) {
			if (data.isUserSelectedPic) {
				hasUserPic=true;
			}
		}
		if(type==5)
			categoryCode="08";

		if(contentEdit.getText().toString().trim().equals(""))
		if(linkText.getText().toString().equals(""))
			if (!hasUserPic)  {
					DialogUtil.dismiss();
					submitView.setClickable(true);
					Toast.makeText(ActivityJBCreateShare.this, "您还没有添加任何东西哦", Toast.LENGTH_SHORT).show();
					return;
				}

		// 若分类为空，则提示
		if ((type == 1 || type == 4 || type==5)
				&& (categoryCode == null || categoryCode.equals(""))) {
			DialogUtil.dismiss();
			submitView.setClickable(true);
			Toast.makeText(this, "请添加栏目分类", Toast.LENGTH_SHORT).show();
			return;
		}

		// Routes by mode. Text goes straight to the publisher, and link mode needs a title.
		// Picture mode uploads local pictures when there are user pictures or no content, and
		// otherwise publishes text only. Any other mode uses the shared-picture thread.
		if (shareMode == 0) {
			publishOnly();
		} else if (shareMode == 1) {
			if (titleEdit.getText().toString() != null
					&& !titleEdit.getText().toString().equals("")) {
				applyRange();
			} else {
				DialogUtil.dismiss();
				submitView.setClickable(true);
				Toast.makeText(this, "请输入链接标题", Toast.LENGTH_SHORT).show();
			}
		} else if (shareMode == 2) {
			if (hasUserPic||contentEdit.getText().toString().equals("")) {
				String titleString = titleEdit.getText().toString();
				if (type == 1 || type == 4 ||type==5) {
					// Notice-like types reject an empty title and the literal "null" before
					// uploading pictures.
					if (titleString == null || "".equals(titleString)
							|| "null".equals(titleString)) {
						DialogUtil.dismiss();
						submitView.setClickable(true);
						Toast.makeText(this,
								getResources().getString(R.string.tittle_null),
								Toast.LENGTH_SHORT).show();
					} else
						startLocalPicThread();
				} else
					startLocalPicThread();
			} else {
				publishOnly();
			}
		} else {
			startPicThread();
		}
	}

	/**
	 * Hands only the range code to the publisher's setTitle.
	 */
	private void publishOnly() {
		publisher.setTitle(range);
	}

	/**
	 * Decodes in two passes: the first reads only the bounds, and the second decodes with a sample
	 * size aimed at 480x800. The result is then written to the given file through
	 * saveBitmapToFile, which targets at most about 100 KB.
	 */
	public File compressImage(String imagePath, File headerTempFile2) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options); // 读入图片，此时只获取了图片的宽和高放到options中

		options.inSampleSize = calculateSampleSize(options, 480, 800); // 设置采样率

		options.inJustDecodeBounds = false; // 重新读取图片，注意这次要把options.inJustDecodeBounds
											// 设为
											// false

		Bitmap temp = BitmapFactory.decodeFile(imagePath, options);
		File file = saveBitmapToFile(temp, temp, headerTempFile2);
		return file;
	}

	/**
	 * Does nothing without a token. The publisher must exist before initViews, which reads its
	 * labels and hints, and edit data needs the views. Type 5 sets text mode before loadCover
	 * calls handleBack, and handleIntent runs last so shared content lands in ready views.
	 */
	public void init() {
		if (AppPrefs.getToken() != null) {
			initPublisher();
			initViews();
			if (type == 4) {
				loadEditData();
			} else if (type==5) {
				shareMode=0;
				this.firstPicUrl = getFirstPicUrl();
				loadCover(firstPicUrl);

			}
			handleIntent();
		}
	}

	void addPicsFromUris(int fromIndex, Vector<String> uris) {
		if (fromIndex < 0)
			return;
		for (int i = 0; i < uris.size(); i++) {
			if (uris.get(i) == null || uris.get(i).isEmpty()) {
				continue;
			}
			int index = i + fromIndex;
			if (index < picData.size()) {
				Data data = picData.get(fromIndex);
				String uri = uris.get(i);
				if (uri.startsWith("content://")) {
					uri = getRealPath(uri).replaceFirst("/", "");
				}
				data.mUrl = uri;
				data.isUserSelectedPic = true;
			} else if (index < 15) {
				Data data = new Data();
				data.mUrl = uris.get(i);
				data.isUserSelectedPic = true;
				picData.add(data);
			} else {
				break;
			}
		}
		picAdapter.notifyDataSetChanged();
	}

	void handleTextShare(Intent intent) {
		final String extra = intent.getStringExtra(Intent.EXTRA_TEXT);
		if (extra.contains("http://") || extra.contains("https://")) {
			final int httpIndex = extra.indexOf("http");
			pendingUrl = extra.substring(httpIndex, extra.length());
			actionListener.onClick(null);
			String prefix = extra.substring(0, httpIndex);
			prefix = prefix.replace("【", "").replace("】", "");
			titleEdit.setText(prefix.trim());
			updateSubmitState();
		}
	}

	/**
	 * Runs the bitmap saver on the UI thread, whichever thread delivers the image.
	 */
	@Override
	public void onImageSaved(Bitmap bitmap, String picLink10) {
		runOnUiThread(new ShareBitmapSaver(this, bitmap, picLink10));
	}

	@Override
	public void onBaseCreated() {

	}

	/**
	 * Puts a single shared image into the first grid slot and switches to mode 3, so submitting
	 * goes through startPicThread.
	 */
	void handleImageShare(Intent intent) {
		Uri uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
		if (uri != null) {
			shareMode = 3;
			Vector<String> uris = new Vector<String>();
			uris.add(uri.toString());
			addPicsFromUris(0, uris);
			picAdapter.notifyDataSetChanged();
			updateSubmitState();
		}
	}

	public void initData() {

	}

	/**
	 * The type is read only when a current user exists, so type stays 0 otherwise.
	 */
	public void initPublisher() {
		currentUser = CurrentUserHolder.getInstance().getCurrentUser();
		if (currentUser != null) {
			type = getIntent().getIntExtra("type", -1);
			if (type == 1) {
				publisher = new NoticePublisher(this);
			} else if (type == 2) {
				publisher = new SharePublisher(this);
			} else if (type == 3) {
				publisher = new LogPublisher(this);
			} else if (type == 4) {
				publisher = new NoticePublisher(this);
			} else if (type == 5) {
				publisher = new NoticePublisher(this);
			}else {
				publisher = new SharePublisher(this);
			}
			initCategories();
		}
	}

	/**
	 * The local type is the MIME type and hides the field of the same name. Whatever the action,
	 * the options are reset, result code 1 is set with this intent, and the submit state is
	 * recomputed.
	 */
	public void handleIntent() {
		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();

		if (Intent.ACTION_SEND.equals(action) && type != null) {
			if ("text/plain".equals(type)) {
				handleTextShare(intent);
			} else if (type.startsWith("image/")) {
				handleImageShare(intent);
			}
		} else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
			// 多图分享暂不处理
			type.startsWith("image/");
		}
		resetOptions();
		setResult(1, intent);
		updateSubmitState();
	}

	/**
	 * Returns "" for mode 3 or any other unlisted mode.
	 */
	String getConfirmMessage() {
		String message = "";
		if (shareMode == 0) {
			message = "是否放弃插入文字？";
		} else if (shareMode == 1) {
			message = "是否放弃插入链接？";
		} else if (shareMode == 2) {
			message = "是否放弃插入图片？";
		}
		return message;
	}

	boolean isLinkReady() {
		return linkReady;
	}

	/**
	 * True if the content field has text, else if currentUrl starts with "http", else if linkReady
	 * is set.
	 */
	boolean hasValidLink() {
		boolean re = false;
		re = (titleEdit != null && contentEdit.getText().toString()
				.length() > 0);
		if (!re) {
			re = (currentUrl != null && currentUrl.startsWith("http"));
		}
		if (!re) {
			re = linkReady;
		}
		return re;
	}

	/**
	 * Content text counts in every mode. Without it, link mode falls back to hasValidLink and
	 * picture mode to linkReady.
	 */
	public boolean hasContent() {
		boolean re = false;
		re = (contentEdit != null && contentEdit.getText().toString().length() > 0);
		if (!re && shareMode != 0) {
			if (shareMode == 1) {
				re = hasValidLink();
			} else if (shareMode == 2) {
				re = isLinkReady();
			}
		}
		return re;
	}

	/**
	 * When a publisher exists it decides how the screen closes; otherwise the activity finishes
	 * directly.
	 */
	void hideKeyboardAndExit() {
		InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		m.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		if (publisher != null) {
			publisher.show2();
		} else {
			finish();
		}
	}

	/**
	 * Binds the views and wires the listeners. One text watcher serves both edit fields, and the
	 * title is limited to 50 characters. Two image pickers share 200x200 output and a 1:1 ratio,
	 * differing only in their boolean flag. The grid starts with one placeholder, and the web
	 * listener reports images back through onImageSaved.
	 */
	public void initViews() {
		((TextView) findViewById(R.id.share_top_title)).setText(publisher.getText());
		titleEdit = (EmojiEditText) findViewById(R.id.share_title);
		submitView = (TextView) findViewById(R.id.share_submit);
		categoryLayout = (RelativeLayout) findViewById(R.id.share_category_layout);
		categoryText = (TextView) findViewById(R.id.share_category);
		previewImage = (ImageView) findViewById(R.id.share_category_icon_img);
		iconView = (ImageView) findViewById(R.id.share_category_icon);
		rangeLayout = (RelativeLayout) findViewById(R.id.share_range);
		rangeIcon = (ImageView) findViewById(R.id.share_range_icon);
		rangeText = (TextView) findViewById(R.id.share_range_text);
		switchView = (TextView) findViewById(R.id.share_content_switch);

		switchView.setOnClickListener(new ShareSwitchClickListener(this));
		rangeLayout.setOnClickListener(new ShareRangeClickListener(this));
		categoryLayout.setOnClickListener(new ShareCategoryClickListener(this));
		previewImage.setOnClickListener(new ShareDialogClickListener(this));
		publisher.refresh();
		submitView.setOnClickListener(new ShareSubmitClickListener(this));

		((ImageButton) findViewById(R.id.share_back))
				.setOnClickListener(new ShareClickListener(this));
		actionListener = new ShareActionClickListener(this);
		stateListener = new ShareStateClickListener(this);
		contentEdit = (EmojiEditText) findViewById(R.id.share_content);
		ShareTextWatcher shareTextWatcher = new ShareTextWatcher(this);
		titleEdit.addTextChangedListener(shareTextWatcher);
		contentEdit.addTextChangedListener(shareTextWatcher);
		contentEdit.setHint(publisher.getContent());
		linkText = (TextView) findViewById(R.id.share_content_link);
		webView = (WebView) findViewById(R.id.share_webview);
		buttonOne = (Button) findViewById(R.id.share_link_button);
		buttonOne.setOnClickListener(actionListener);
		buttonTwo = (Button) findViewById(R.id.share_picture_button);
		buttonTwo.setOnClickListener(stateListener);
		optionsLayout = (LinearLayout) findViewById(R.id.share_options);
		picGrid = (GridView) findViewById(R.id.share_picture_grid);
		picAdapter = new SharePicAdapter(this);
		picGrid.setAdapter(picAdapter);
		titleEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
		if (this.publisher != null) {
			titleEdit.setHint(this.publisher.getHint());
		}
		cropPicker = new ImagePickHelper(this, true, 200, 200, 1, 1);
		picker = new ImagePickHelper(this, false, 200, 200, 1, 1);
		setPicList((ArrayList<Data>) null);
		webImageListener = new com.brarerio.android.colleague.count.WebImageListener(webView);
		webImageListener.setListener(this);
	}

	/**
	 * Enables submit if the grid holds pictures, canSubmit passes, or the clipboard text holds an
	 * http(s) URL.
	 */
	protected void updateSubmitState() {
		if (hasPictures() || canSubmit() || hasHttpUrl()) {
			submitView.setEnabled(true);
		} else {
			submitView.setEnabled(false);
		}
	}

	void initWebView() {
		if (shareMode == 1) {
			clipboardText = getClipboardText(this);
			if (pendingUrl != null) {
				clipboardText = pendingUrl;
			}
			@SuppressWarnings("deprecation")
			WebSettings webSettings = webView.getSettings();
			webSettings.setBuiltInZoomControls(false);
			webSettings.setSupportZoom(false);
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.setWebViewClient(new ShareWebViewClient(this));
			ShareWebChromeClient chromeClient = new ShareWebChromeClient(this);
			webView.setWebChromeClient(chromeClient);
			if (clipboardText != null
					&& clipboardText.indexOf("http://") != -1) {
				currentUrl = clipboardText.substring(clipboardText
						.indexOf("http://"));
				linkText.setText(currentUrl);
				webView.loadUrl(currentUrl);
				titleEdit.setVisibility(View.VISIBLE);
				switchView.setVisibility(View.GONE);
			} else if (clipboardText != null
					&& clipboardText.indexOf("https://") != -1) {
				currentUrl = clipboardText.substring(clipboardText
						.indexOf("https://"));
				linkText.setText(currentUrl);
				webView.loadUrl(currentUrl);
				titleEdit.setVisibility(View.VISIBLE);
				switchView.setVisibility(View.GONE);
			} else {
				linkText.setText("剪贴板中未检测到有效链接");
			}
			updateSubmitState();
			webLoaded = true;
		}
	}

	/**
	 * Returns both option buttons to their plain style, clears the link state and clipboard text,
	 * hides the options and grid, and reloads currentUrl. For modes other than text, the matching
	 * button is highlighted in a posted step that runs after this call returns.
	 */
	void resetOptions() {
		buttonOne.setBackgroundResource(R.drawable.edittext_background);
		buttonOne.setTextColor(getResources().getColor(R.color.black));
		buttonTwo.setBackgroundResource(R.drawable.edittext_background);
		buttonTwo.setTextColor(getResources().getColor(R.color.black));
		linkReady = false;
		optionsLayout.setVisibility(View.GONE);
		clipboardText = "";
		webView.loadUrl(currentUrl);
		picGrid.setVisibility(View.GONE);
		if (shareMode != 0) {
			if (shareMode == 1) {
				handler.post(new ButtonOneHighlighter(this));
			} else {
				handler.post(new ButtonTwoHighlighter(this));
			}
		}
	}

	/**
	 * The resultCode checks are independent ifs, so more than one branch can run before the
	 * requestCode switch. Results 1, 10 and 150 replace picData from different extras, and 150
	 * also records the selected paths and restores the placeholder.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The range picker answers with 31. The label is updated for the four known codes, and
		// only "00" shows the open icon.
		if (resultCode == 31) {
			InputMethodManager im = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			if (data != null) {
				range = data.getStringExtra("range");
				if ("00".equals(range)) {
					rangeText.setText("全部可见");
				} else if ("02".equals(range)) {
					rangeText.setText("仅好友（含关注）");
				} else if ("01".equals(range)) {
					rangeText.setText("仅粉丝");
				} else if ("04".equals(range)) {
					rangeText.setText("仅自己");
				}
				if ("00".equals(range)) {
					rangeIcon.setImageResource(R.drawable.share_open);
				} else {
					rangeIcon.setImageResource(R.drawable.share_close);
				}

			}

		}
		if (resultCode == 1) {
			ArrayList<Data> picList = (ArrayList<Data>) data.getExtras()
					.getSerializable("data");
			if (picList != null) {
				setPicList(picList);
			}
		}
		if (resultCode == 10) {
			ArrayList<Data> picList = (ArrayList<Data>) data.getExtras()
					.getSerializable("photo");
			if (picList != null) {
				setPicList(picList);
			}
		}
		if (resultCode == 150) {
			ArrayList<Data> picList = (ArrayList<Data>) data.getExtras()
					.getSerializable("picdata");
			selectedPics = data.getStringArrayListExtra("isSelected");
			if (picList != null) {
				setPicList(picList);
			}
			if (picData.size() < 15 && !hasNonUserPic()) {
				setPicList((ArrayList<Data>) null);
			}
		}
		// Picker results are only taken outside text mode. Anything other than 100 or 200 is
		// handed to the picker helper.
		if (shareMode != 0) {
			// Rebuilds the grid from the chosen paths. The placeholder from clearPics is removed
			// first, and previously inserted edit pictures go in front. With no paths, those
			// inserted pictures are appended instead.
			// ActivitySelectImageTotal's confirm button answers 200
			if (resultCode == 100 || resultCode == 200) {
				ArrayList<String> imgPaths = data.getExtras().getStringArrayList("data");
				if (imgPaths != null) {
					selectedPics = imgPaths;
					clearPics();
					if (selectedPics.size() > 0) {
						picData.remove(0);
						addPicsFromFileUris(0, new Vector<String>(imgPaths));
						if (insertedPics != null
								&& insertedPics.size() != 0) {
							for (Data data2 : insertedPics) {
								picData.add(0, data2);
							}
						}
						picAdapter.notifyDataSetChanged();
					} else {
						if (insertedPics != null
								&& insertedPics.size() != 0) {
							for (Data data2 : insertedPics) {
								picData.add(data2);
							}
							setPicList(picData);
						}
					}

				}
			} else {
				picker.onActivityResult(requestCode, resultCode, data);
			}
		}
		// Request 1 is the camera, 2 the gallery and 3 the crop screen. The camera case and the
		// default return early, so only 2 and 3 reach the decode below.
		switch (requestCode) {
		case 1:// 通过拍照获取相片
			if (resultCode == RESULT_OK && tempFile != null) {
				DialogUtil.cropImage(this, Uri.fromFile(tempFile), 460, 340);
			}

			updateSubmitState();
			return;
		case 2:// 通过图库获取相片

			if (data != null) {
				Uri contentUri = data.getData();
				Cursor cursor = this.getContentResolver().query(contentUri,
						null, null, null, null);
				if (cursor != null) {
					cursor.moveToFirst();
					String mediaFilePath = cursor.getString(cursor
							.getColumnIndex(MediaStore.MediaColumns.DATA));
					tempFile = new File(mediaFilePath);
				} else {
					return;
				}// 通过图库选相片返回后进入裁剪界面
				DialogUtil.cropImage(this, Uri.fromFile(tempFile), 460, 340);
			}

			break;
		case 3:// 相片裁剪后返回
			break;
		default:
			updateSubmitState();
			return;
		}
		// Any extras bring in the crop output at DialogUtil.cropOutputUri and point headerTempFile
		// at header_temp.png on external storage. canSubmit needs both for types 1 and 5.
		if (data != null) {
			if (data.getExtras() != null) {
				bitmap = decodeUri(DialogUtil.cropOutputUri);
				headerTempFile = new File(Environment
						.getExternalStorageDirectory().getPath()
						+ "/" + "header_temp.png");
				showPreview();
			}
		}
		updateSubmitState();
	}

	/**
	 * The layout must be set before init, because init and updateSubmitState look up and use its
	 * views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_share);
		initData();
		init();
		updateSubmitState();
	}

	/**
	 * Releases the publisher state and the web image listener that initViews created.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (publisher != null) {
			publisher.reset();
		}
		if (webImageListener != null) {
			webImageListener.release();
		}
	}

	/**
	 * The back key is consumed here. Submit is re-enabled and the keyboard hidden before the exit
	 * is handed to the publisher.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (submitView != null) {
				submitView.setClickable(true);
			}
			hideKeyboardAndExit();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Runs on every start, so returning in link mode reads the clipboard again and reloads the
	 * page.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		initWebView();
	}

	/**
	 * 图片集合中是否存在非用户选择的图片（占位图）
	 */
	boolean hasNonUserPic() {
		for (Data d : picData) {
			if (!d.isUserSelectedPic) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Leaves exactly one placeholder entry. The picker branch of onActivityResult removes it again
	 * before adding the chosen paths.
	 */
	void clearPics() {
		picData.clear();
		setPicList((ArrayList<Data>) null);
		picAdapter.notifyDataSetChanged();
	}
}
