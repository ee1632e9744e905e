package com.brarerio.android.colleague.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.callback.CompletionCallback;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DensityUtil;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.JingLiData;
import com.brarerio.android.colleague.model.MineResumeItem;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * App-wide static helpers: the shared progress dialog, confirm/choice dialogs (built in code),
 * metrics, dates, password hashing, camera/crop intents, role checks and chat notices.
 */
public class DialogUtil {

	/** Choice, option and alert dialogs; the package's Dismiss/Cancel click listeners close it. */
	public static Dialog currentDialog;
	/** Confirm and input dialogs. */
	static Dialog dialog;
	/** Short notices that close themselves through DismissRunnable. */
	static Dialog loadingDialog;
	/** The one progress dialog. */
	private static Dialog progressDialog;

	/** Output of the last crop (one value under the names the screens read). */
	public static Uri cropUri;
	public static Uri cropImageUri;
	public static Uri cropOutputUri;

	/** Request codes the screens handle in onActivityResult. */
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_GALLERY = 2;
	private static final int REQUEST_CROP = 3;

	// ---------------------------------------------------------------- progress

	public static void showLoading(Context context, String message) {
		// The old progress dialog is closed first, even when the new one cannot be shown, so at
		// most one is ever up.
		dismissLoading();
		if (!canShow(context)) return;
		ProgressDialog d = new ProgressDialog(context);
		d.setMessage(message == null || message.length() == 0 ? "加载中..." : message);
		// Back cancels it (isCanceled then reports true); outside taps do not.
		d.setCancelable(true);
		d.setCanceledOnTouchOutside(false);
		// Stays null when show throws, so isCanceled then reports true.
		if (showSafely(d)) progressDialog = d;
	}

	public static void showLoading(Context context) {
		showLoading(context, null);
	}

	public static void showProgress(Context context) {
		showLoading(context, null);
	}

	public static void showProgress(Context context, String message) {
		showLoading(context, message);
	}

	public static void showProgressDialog(Context context) {
		showLoading(context, null);
	}

	public static void showLoadingDialog(Context context) {
		showLoading(context, null);
	}

	public static void showProgressMessage(Context context, String message) {
		showLoading(context, message);
	}

	public static void showLoadingMessage(Context context, String message) {
		showLoading(context, message);
	}

	public static void showProgressWithMessage(Context context, String message) {
		showLoading(context, message);
	}

	public static void show(Context context, String message) {
		showLoading(context, message);
	}

	/** Null-safe; network callbacks call it whether or not a progress dialog is up. */
	public static void dismissLoading() {
		Dialog d = progressDialog;
		// Cleared before dismissing, so the field is null even when dismiss throws.
		progressDialog = null;
		dismissSafely(d);
	}

	public static void dismissProgressDialog() {
		dismissLoading();
	}

	public static void dismissProgress() {
		dismissLoading();
	}

	public static void dismiss() {
		dismissLoading();
	}

	public static void hideLoading() {
		dismissLoading();
	}

	public static void hideProgress() {
		dismissLoading();
	}

	/** Closes the progress dialog and the option/choice dialog (option rows call it). */
	public static void dismissDialog() {
		// The confirm/input dialog and the self-closing notice stay open.
		dismissLoading();
		dismissChoiceDialog();
	}

	public static void closeDialog() {
		dismissDialog();
	}

	public static boolean isLoading(Activity activity) {
		// False once the screen is gone, whatever the dialog's state.
		return !isActivityGone(activity) && isShowing(progressDialog);
	}

	/** True when the screen is gone or its progress dialog was cancelled or closed. */
	public static boolean isCanceled(Activity activity) {
		// Also true when no progress dialog was ever shown or showing it failed.
		return isActivityGone(activity) || !isShowing(progressDialog);
	}

	public static boolean isDialogShowing(Activity activity) {
		return isShowing(progressDialog) || isShowing(currentDialog) || isShowing(dialog)
				|| isShowing(loadingDialog);
	}

	// ---------------------------------------------------------------- activity state

	/** True when the activity is null, finishing or destroyed. */
	public static boolean isActivityGone(Activity activity) {
		return activity == null || activity.isFinishing() || activity.isDestroyed();
	}

	public static boolean isActivityClosed(Activity activity) {
		return isActivityGone(activity);
	}

	public static boolean isFinished(Activity activity) {
		return isActivityGone(activity);
	}

	public static boolean isActivityFinished(Activity activity) {
		return isActivityGone(activity);
	}

	public static boolean isContextInvalid(Activity activity) {
		return isActivityGone(activity);
	}

	public static boolean isContextDestroyed(Activity activity) {
		return isActivityGone(activity);
	}

	/** Closes what DialogUtil shows before another screen opens. */
	public static void beforeStartActivity(Activity activity) {
		// Closes the progress and option/choice dialogs only.
		dismissDialog();
	}

	// ---------------------------------------------------------------- confirm dialogs

	/**
	 * Message with OK (and, when showCancel, cancel) buttons. Both callbacks get onResult(null);
	 * null texts mean "确定" / "取消".
	 */
	public static void showConfirmDialog(Context context, String title, String message,
			boolean cancelable, boolean showCancel, String okText, String cancelText,
			ResultCallback ok, ResultCallback cancel) {
		if (!canShow(context)) return;
		LinearLayout root = column(context);
		if (title != null && title.length() > 0) addText(root, title, 18, null);
		addText(root, message, 16, null);
		LinearLayout buttons = row(context);
		if (showCancel) {
			// Added before OK, so cancel sits on the left; both buttons share the row's width.
			addText(buttons, cancelText == null ? "取消" : cancelText, 16, new CancelButtonListener(cancel));
		}
		addText(buttons, okText == null ? "确定" : okText, 16, new CancelButtonClickListener(ok));
		root.addView(buttons);
		Dialog d = newDialog(context, root, cancelable);
		// Back is handed the cancel callback even when no cancel button is shown.
		d.setOnKeyListener(new BackKeyListener(cancel));
		// Only one confirm or input dialog at a time; it is kept apart from currentDialog and
		// progressDialog.
		replaceConfirmDialog(d);
	}

	public static void showConfirmDialog(Context context, String title, String message,
			boolean cancelable, boolean showCancel, ResultCallback ok, ResultCallback cancel) {
		showConfirmDialog(context, title, message, cancelable, showCancel, null, null, ok, cancel);
	}

	public static void showDialog(Context context, String title, String message, boolean cancelable,
			boolean showCancel, String okText, String cancelText, ResultCallback ok,
			ResultCallback cancel) {
		showConfirmDialog(context, title, message, cancelable, showCancel, okText, cancelText, ok, cancel);
	}

	public static void showDialog(Context context, String title, String message, boolean cancelable,
			boolean showCancel, ResultCallback ok, ResultCallback cancel) {
		showConfirmDialog(context, title, message, cancelable, showCancel, null, null, ok, cancel);
	}

	public static void showConfirm(Context context, String title, String message, boolean cancelable,
			boolean showCancel, String okText, String cancelText, ResultCallback ok,
			ResultCallback cancel) {
		showConfirmDialog(context, title, message, cancelable, showCancel, okText, cancelText, ok, cancel);
	}

	/** Text input prefilled with text; OK reports the trimmed input, cancel reports null. */
	public static void showInputDialog(Activity activity, String title, String text, boolean editable,
			boolean cancelable, boolean showCancel, String okText, String cancelText,
			ResultCallback ok, ResultCallback cancel) {
		if (!canShow(activity)) return;
		LinearLayout root = column(activity);
		if (title != null && title.length() > 0) addText(root, title, 18, null);
		EditText input = new EditText(activity);
		input.setText(text == null ? "" : text);
		// A non-editable input still reports its prefilled text on OK.
		input.setEnabled(editable);
		root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		LinearLayout buttons = row(activity);
		if (showCancel) {
			addText(buttons, cancelText == null ? "取消" : cancelText, 16, new CancelClickListener2(cancel));
		}
		// Trimmed on OK: "  abc " reports "abc", spaces only report "".
		addText(buttons, okText == null ? "确定" : okText, 16, new InputConfirmListener(input, ok));
		root.addView(buttons);
		Dialog d = newDialog(activity, root, cancelable);
		d.setOnKeyListener(new BackKeyDismissListener(cancel));
		replaceConfirmDialog(d);
	}

	/** One-button alert; the button closes it and calls callback.onConfirm(). */
	public static void showAlert(Activity activity, String message, String buttonText,
			ConfirmCallback callback) {
		if (!canShow(activity)) return;
		LinearLayout root = column(activity);
		addText(root, message, 16, null);
		Dialog d = newDialog(activity, root, true);
		// Added after newDialog because the listener needs the dialog; root is already the content
		// view, so the button still appears.
		addText(root, buttonText == null ? "确定" : buttonText, 16, new DialogDismissListener(d, callback));
		replaceCurrentDialog(d);
	}

	/** Clock-in outside the attendance area. */
	public static void remindOutOfArea(Activity activity) {
		if (!canShow(activity)) return;
		LinearLayout root = column(activity);
		addText(root, "您尚未进入打卡区域，打卡将只记录当前位置", 16, null);
		addText(root, "知道了", 16, new DismissClickListener());
		replaceCurrentDialog(newDialog(activity, root, true));
	}

	public static void showClockInResult(Activity activity, String time) {
		// A null time shows only the first line; the notice closes after 2 seconds.
		showNotice(activity, "打卡成功\n" + (time == null ? "" : time), 2000);
	}

	public static void showLikeEffect(Activity activity, View anchor) {
		showNotice(activity, "+1", 600);
	}

	/** Title text of the location error report dialog (widget.ConfirmDialog2). */
	public static String getTitleText() {
		return "位置纠错";
	}

	// ---------------------------------------------------------------- choice / option dialogs

	/**
	 * Single-choice list under message; a tap calls listener with the list dialog and the item
	 * index (the listener dismisses it). tag names the list and is not shown.
	 */
	public static void showChoiceDialog(Context context, boolean cancelOnTouchOutside, String tag,
			String message, String[] items, int checked, DialogInterface.OnClickListener listener) {
		if (!canShow(context)) return;
		com.a.a.h d = new com.a.a.h(context);
		LinearLayout root = column(context);
		if (message != null && message.length() > 0) addText(root, message, 18, null);
		ListView list = new ListView(context);
		list.setAdapter(new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_single_choice, items == null ? new String[0] : items));
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// An out-of-range checked, such as -1, leaves nothing preselected.
		if (items != null && checked >= 0 && checked < items.length) list.setItemChecked(checked, true);
		// The forwarded listener gets the dialog so it can close it; which is the 0-based row.
		list.setOnItemClickListener(new ItemClickForward(new ClickForwardListener(listener, d)));
		root.addView(list);
		// Window features must be requested before setContentView, or the platform throws.
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(root);
		// Only outside taps; Back still cancels.
		d.setCanceledOnTouchOutside(cancelOnTouchOutside);
		replaceCurrentDialog(d);
	}

	public static void showListDialog(Context context, boolean cancelOnTouchOutside, String tag,
			String message, String[] items, int checked, DialogInterface.OnClickListener listener) {
		showChoiceDialog(context, cancelOnTouchOutside, tag, message, items, checked, listener);
	}

	public static void showSelectDialog(Context context, boolean cancelOnTouchOutside, String tag,
			String message, String[] items, int checked, DialogInterface.OnClickListener listener) {
		showChoiceDialog(context, cancelOnTouchOutside, tag, message, items, checked, listener);
	}

	/**
	 * Up to two option rows plus "取消"; a null text hides its row, a null listener does nothing.
	 * The rows' listeners close the dialog (dismissOptionDialog / dismissDialog).
	 */
	public static void showOptionDialog(Context context, String first, String second,
			View.OnClickListener firstListener, View.OnClickListener secondListener) {
		if (!canShow(context)) return;
		LinearLayout root = column(context);
		// A no-op listener keeps the row blue like a button while doing nothing.
		if (first != null) addText(root, first, 16, firstListener != null ? firstListener : new NoOpClickListener());
		if (second != null) addText(root, second, 16, secondListener != null ? secondListener : new NoOpClickListener());
		addText(root, "取消", 16, new DismissClickListener());
		replaceCurrentDialog(newDialog(context, root, true));
	}

	/** Like showOptionDialog, but the callers pass the second row's listener first. */
	public static void showChoiceDialog(Context context, String first, String second,
			View.OnClickListener secondListener, View.OnClickListener firstListener) {
		// Swapped back: the third argument belongs to the second row.
		showOptionDialog(context, first, second, firstListener, secondListener);
	}

	public static void dismissChoiceDialog() {
		Dialog d = currentDialog;
		currentDialog = null;
		dismissSafely(d);
	}

	public static void dismissOptionDialog() {
		dismissChoiceDialog();
	}

	/** Long-press menu of a picture: save it to the gallery. */
	public static void showImageOptions(Activity activity, ImageView imageView, String url) {
		showOptionDialog(activity, "保存图片", null, new SavePictureClickListener(activity, url), null);
	}

	/**
	 * Category picker over names and their selection states: mode 1 picks one, any other mode
	 * several. OK stores the states and reports the 1-based positions joined by "," ("" = none).
	 */
	public static void showCategoryDialog(Activity activity, ArrayList<String> names,
			ArrayList<Boolean> states, CompletionCallback callback, String title, int mode) {
		// Null names show nothing and the callback is never called.
		if (!canShow(activity) || names == null) return;
		LinearLayout root = column(activity);
		if (title != null && title.length() > 0) addText(root, title, 18, null);
		ListView list = new ListView(activity);
		// Only mode 1 is single choice; 0, 2 or -1 all allow several.
		list.setChoiceMode(mode == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
		list.setAdapter(new ArrayAdapter<String>(activity, mode == 1
				? android.R.layout.simple_list_item_single_choice
				: android.R.layout.simple_list_item_multiple_choice, names));
		// Stops at the shorter of states and names; a null states leaves everything unchecked.
		for (int i = 0; states != null && i < states.size() && i < names.size(); i++) {
			if (Boolean.TRUE.equals(states.get(i))) list.setItemChecked(i, true);
		}
		root.addView(list);
		LinearLayout buttons = row(activity);
		addText(buttons, "取消", 16, new DismissClickListener());
		addText(buttons, "确定", 16, new CategoryConfirmListener(list, states, callback));
		root.addView(buttons);
		replaceCurrentDialog(newDialog(activity, root, true));
	}

	public static void showSelectDialog(Activity activity, ArrayList<String> names,
			ArrayList<Boolean> states, CompletionCallback callback, String title, int mode) {
		showCategoryDialog(activity, names, states, callback, title, mode);
	}

	/**
	 * Cover picture source for the share editor: camera (into the screen's public tempFile field,
	 * which it crops when the camera returns) or gallery.
	 */
	public static void showDialog(Activity activity) {
		// -1 preselects neither source.
		showChoiceDialog(activity, true, "cover", "选择图片", new String[] { "拍照", "从相册选择" }, -1,
				new PhotoSourceListener(activity));
	}

	// ---------------------------------------------------------------- metrics

	public static int dip2px(Context context, float dp) {
		return DensityUtil.dip2px(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}

	// ---------------------------------------------------------------- time

	/** "yyyy-MM-dd HH:mm:ss" input; see TimeFormatter. */
	public static String formatTime(String time) {
		return TimeFormatter.formatTime(time);
	}

	public static String formatChatTime(String time) {
		return formatTime(time);
	}

	public static String formatCreateTime(String time) {
		return formatTime(time);
	}

	/** The date part ("yyyy-MM-dd") of a date or date-time text. */
	public static String formatDate(String time) {
		if (time == null) return "";
		// Texts shorter than 10 characters come back unchanged.
		return time.length() >= 10 ? time.substring(0, 10) : time;
	}

	/** How long ago a "yyyy-MM-dd HH:mm:ss" time was, within a day; "" otherwise. */
	public static String getCreateTimeHint(String time) {
		if (time == null) return "";
		try {
			// Integer minutes, then integer hours: 59 seconds gives "刚刚", 90 minutes gives "1小时前".
			// Parsing uses the device time zone.
			long minutes = (System.currentTimeMillis()
					- new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime()) / 60000;
			// Future times (negative minutes) and anything a day or older give "".
			if (minutes < 0 || minutes >= 24 * 60) return "";
			if (minutes < 1) return "刚刚";
			if (minutes < 60) return minutes + "分钟前";
			return minutes / 60 + "小时前";
		} catch (ParseException e) {
			return "";
		}
	}

	/** Clock time "HH:mm:ss". */
	public static String getCurrentTime() {
		return new SimpleDateFormat("HH:mm:ss").format(new Date());
	}

	/** Today, "yyyy-MM-dd". */
	public static String getCurrentDate() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** Timestamp "yyyy-MM-dd HH:mm:ss" sent to the server. */
	public static String currentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static String currentDate() {
		return currentTime();
	}

	/**
	 * Checks a start/end pair ("yyyy-MM" in mode 0, else "yyyy-MM-dd"): "01" start in the
	 * future, "02" end before start, "03" end in the future, "00" fine or not yet picked.
	 */
	public static String compareTimeRange(int mode, String start, String end) {
		// Mode 0 reads "yyyy-MM", any other mode "yyyy-MM-dd". Parsing is lenient and ignores
		// trailing text, so month 13 rolls into the next year and a full date also parses as
		// "yyyy-MM".
		SimpleDateFormat format = new SimpleDateFormat(mode == 0 ? "yyyy-MM" : "yyyy-MM-dd");
		Date now = new Date();
		Date from = parseDate(format, start);
		Date to = parseDate(format, end);
		// The order decides which code wins: a future start reports "01" even when the end is also
		// wrong. In mode 0 the current month parses to its first day, which is not after now.
		if (from != null && from.after(now)) return "01";
		if (from != null && to != null && to.before(from)) return "02";
		// A missing or unparsable start skips "01" and "02", so only this check applies.
		if (to != null && to.after(now)) return "03";
		return "00";
	}

	public static String checkDateRange(int mode, String start, String end) {
		return compareTimeRange(mode, start, end);
	}

	// ---------------------------------------------------------------- crypto / storage

	/** Password hash sent to the server: MD5 as lower-case hex. */
	public static String encrypt(String text) {
		if (text == null) return "";
		try {
			// MD5 and UTF-8 are required on every Java platform, so the catch is not expected to
			// run.
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff turns a negative byte into 0..255, so -1 gives "ff"; the 16 digest
				// bytes give 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String encryptPassword(String password) {
		return encrypt(password);
	}

	/** Chat password derived from the user id. */
	public static String encode(String text) {
		return encrypt(text);
	}

	/** Base64 of the object's Java serialization. */
	public static String serializeObject(Object object) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(object);
		out.close();
		// NO_WRAP keeps it on one line; decoding with DEFAULT reads it back.
		return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
	}

	/** Reverse of serializeObject; null for a null or empty text. */
	@SuppressWarnings("unchecked")
	public static <T> T deserializeObject(String text) throws IOException, ClassNotFoundException {
		// Null and "" both give null, not an exception.
		if (text == null || text.length() == 0) return null;
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(
				Base64.decode(text, Base64.DEFAULT)));
		try {
			return (T) in.readObject();
		} finally {
			in.close();
		}
	}

	/** Trimmed content of dir/name, or null when it cannot be read. */
	public static String readFile(String dir, String name) {
		File file = new File(dir, name);
		// Directories and missing files give null.
		if (!file.isFile()) return null;
		try {
			FileInputStream in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			in.close();
			// trim drops a trailing newline or spaces from the stored text.
			return out.toString("UTF-8").trim();
		} catch (IOException e) {
			return null;
		}
	}

	public static boolean copyToClipboard(Context context, String text) {
		try {
			ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Downloads the company's boot picture to files/cover.png, which ActivityOpen shows. */
	public static void loadBootImage(Activity activity, String url) {
		if (url == null || url.length() == 0 || isActivityGone(activity)) return;
		// Checked before getFilesDir is reached, so a gone screen starts no download.
		new ImageDownloadTask(activity, url, "cover.png", activity.getFilesDir().getAbsolutePath()).execute();
	}

	/** Logout clean-up: preferences, the cached user and the experience caches. */
	public static void resetLocalData(Context context) {
		// Cleared first: setting the user saves it, resetPrefs then removes the saved copy.
		CurrentUserHolder.getInstance().setCurrentUser(null);
		AppPrefs.resetPrefs(context);
		// Experience caches are cleared only for an Activity context.
		if (context instanceof Activity) ExpCacheFiles.clearAllExpCaches((Activity) context);
	}

	/** Drops the company's cached boot picture. */
	public static void resetCompanyData(Context context) {
		// Returns quietly when no picture is cached.
		new File(context.getFilesDir(), "cover.png").delete();
	}

	/** Starts the main screen as a new task. */
	public static void goToMain(Context context) {
		Intent intent = new Intent();
		// By name: the main screen is started, not linked (it joins the build separately).
		intent.setClassName(context, "com.brarerio.android.colleague.activity.ActivityMain");
		// NEW_TASK is required when context is not an Activity; CLEAR_TOP closes screens above an
		// existing main screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	// ---------------------------------------------------------------- camera / crop / bitmaps

	/** Camera shot into file; result arrives as request 1. */
	public static void takePhoto(Activity activity, File file) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	public static void openCamera(Activity activity, File file) {
		takePhoto(activity, file);
	}

	/** Gallery pick; result arrives as request 2. */
	public static void pickPhoto(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, REQUEST_GALLERY);
	}

	public static void openGallery(Activity activity) {
		pickPhoto(activity);
	}

	public static void choosePicture(Activity activity) {
		pickPhoto(activity);
	}

	/** Crop to width x height into a temporary file (cropUri); result arrives as request 3. */
	public static void startCrop(Activity activity, Uri uri, int width, int height) {
		startCrop(activity, uri, width, height, "crop_temp.jpg");
	}

	private static void startCrop(Activity activity, Uri uri, int width, int height, String outputName) {
		// One fixed file per kind of crop, so each crop overwrites the last.
		Uri output = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), outputName));
		// All three names hold the same Uri.
		cropUri = output;
		cropImageUri = output;
		cropOutputUri = output;
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// Aspect equals output size: 300x200 gives a 3:2 frame and a 300x200 picture.
		intent.putExtra("aspectX", width);
		intent.putExtra("aspectY", height);
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		intent.putExtra("scale", true);
		// The picture goes to EXTRA_OUTPUT, not into the result intent.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	/** Square crop. */
	public static void startCrop(Activity activity, Uri uri, int size) {
		startCrop(activity, uri, size, size);
	}

	/** The share editor's cover crop: the editor uploads <external storage>/header_temp.png afterwards. */
	public static void cropImage(Activity activity, Uri uri, int width, int height) {
		startCrop(activity, uri, width, height, "header_temp.png");
	}

	/** Writes the bitmap as PNG for a ".png" file, else JPEG. */
	public static void saveBitmap(Bitmap bitmap, File file) {
		if (bitmap == null || file == null) return;
		try {
			FileOutputStream out = new FileOutputStream(file);
			// ".PNG" also counts as PNG.
			boolean png = file.getName().toLowerCase().endsWith(".png");
			// PNG is lossless and ignores the quality 90.
			bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Decodes file, sampled down so the longer side stays at most 1280 pixels. */
	public static Bitmap decodeBitmap(File file) {
		if (file == null) return null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// First pass reads only the size; no pixels are allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		int sample = 1;
		// Doubles until the longer side fits, e.g. 4000x3000 gives 4000, 2000, then 1000, so
		// sample 4 and a 1000x750 bitmap. An unreadable file leaves outWidth at -1, so the loop
		// never runs and the second decode returns null.
		while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
			sample *= 2;
		}
		// Fresh options so inJustDecodeBounds is false and the second pass decodes pixels.
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}

	// ---------------------------------------------------------------- roles

	/** Company administrator (role "41", the highest rank in the space permission check). */
	public static boolean isAdminRole() {
		// roleId is trimmed and never null, so " 41" counts and no user is simply false.
		return "41".equals(roleId());
	}

	public static boolean hasFullRight() {
		return isAdminRole();
	}

	/** Any managing role: every role except none and "99" (ordinary staff). */
	public static boolean isManagerRole() {
		String role = roleId();
		// No user or no role id gives "", which is not a managing role.
		return role.length() > 0 && !"99".equals(role);
	}

	public static boolean hasManagePermission() {
		return isManagerRole();
	}

	public static boolean hasEditRight() {
		return isManagerRole();
	}

	public static boolean hasManageRight() {
		return isManagerRole();
	}

	public static boolean hasEditPermission() {
		return isManagerRole();
	}

	public static boolean canClick() {
		return isManagerRole();
	}

	public static boolean isLongPressAllowed() {
		return isManagerRole();
	}

	/** Numeric rank in a position level text ("8", "P8"); 0 when it holds no number. */
	public static int getLevel(String positionLevel) {
		if (positionLevel == null) return 0;
		String digits = positionLevel.replaceAll("[^0-9]", "");
		// More than 9 digits would overflow Integer.parseInt, so those count as 0. Every digit is
		// kept in order, so "P8" gives 8 and "3-2" gives 32.
		if (digits.length() == 0 || digits.length() > 9) return 0;
		return Integer.parseInt(digits);
	}

	public static int parseLevel(String positionLevel) {
		return getLevel(positionLevel);
	}

	public static boolean isSuperiorLevel(String mine, String other) {
		// Two texts without digits are both 0, so neither is superior.
		return getLevel(mine) > getLevel(other);
	}

	// ---------------------------------------------------------------- chat notices

	/** Sends a chat CMD message with action ("updateCnt", "messageTohost", ...) to userId. */
	public static void notifyUser(String userId, String action) {
		if (userId == null || userId.length() == 0) return;
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
		message.setTo(userId);
		message.addBody(new EMCmdMessageBody(action));
		EMClient.getInstance().chatManager().sendMessage(message);
	}

	public static void sendUpdateNotice(String userId, String action) {
		notifyUser(userId, action);
	}

	public static void refreshCount(String userId, String action) {
		notifyUser(userId, action);
	}

	public static void notifyUpdate(String userId, String action) {
		notifyUser(userId, action);
	}

	public static void notifyHost(String userId, String action) {
		notifyUser(userId, action);
	}

	public static void sendUserUpdate(String userId, String action) {
		notifyUser(userId, action);
	}

	// ---------------------------------------------------------------- network / location

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives null, reported as not connected.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isNetworkConnected(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isGpsEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Only the GPS provider counts; network location alone gives false.
		return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/** Great-circle distance in metres (haversine). */
	public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
		// Longitude comes first in each pair.
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		// 6378137 m is the WGS-84 equatorial radius; 0.001° of latitude comes to about 111 m.
		return 6378137.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	// ---------------------------------------------------------------- resume lists (fed to fastjson)

	/** Non-null items with null fields as "", most recent first. */
	public static List<MineResumeItem> normalizeItems(List<MineResumeItem> items) {
		List<MineResumeItem> result = new ArrayList<MineResumeItem>();
		if (items != null) {
			for (MineResumeItem item : items) {
				// fillBlanks changes the caller's items in place; only the list is new.
				if (item != null) result.add(fillBlanks(item));
			}
		}
		Collections.sort(result, new ResumeItemComparator());
		return result;
	}

	public static List<MineResumeItem> buildResumeItems(List<MineResumeItem> items) {
		return normalizeItems(items);
	}

	/** Non-null entries with null fields as "", by start time (ascending or descending). */
	public static List<JingLiData> buildJingLiItems(List<JingLiData> items, boolean ascending) {
		List<JingLiData> result = new ArrayList<JingLiData>();
		if (items != null) {
			for (JingLiData item : items) {
				if (item != null) {
					// Changes the caller's object, not a copy.
					fillBlanks(item);
					result.add(item);
				}
			}
		}
		Collections.sort(result, new JingLiComparator(ascending));
		return result;
	}

	public static List<JingLiData> buildExpList(List<JingLiData> items, boolean ascending) {
		return buildJingLiItems(items, ascending);
	}

	public static int compareJingLiAscending(JingLiData left, JingLiData right) {
		return compareByTime(left, right);
	}

	public static int compareJingLiDescending(JingLiData left, JingLiData right) {
		return compareByTime(right, left);
	}

	/** Most recent first. */
	public static int compareResumeItemOrder(MineResumeItem left, MineResumeItem right) {
		return compareByTime(right, left);
	}

	// ---------------------------------------------------------------- internals

	private static int compareByTime(MineResumeItem left, MineResumeItem right) {
		// Text order matches time order only for equally formatted "yyyy-MM..." texts; "" sorts
		// before any date. Equal starts are ordered by end time.
		int result = text(left.startTime).compareTo(text(right.startTime));
		return result != 0 ? result : text(left.endTime).compareTo(text(right.endTime));
	}

	private static MineResumeItem fillBlanks(MineResumeItem item) {
		item.startTime = text(item.startTime);
		item.endTime = text(item.endTime);
		item.company = text(item.company);
		item.job = text(item.job);
		item.describe = text(item.describe);
		return item;
	}

	private static String text(String value) {
		return value == null ? "" : value;
	}

	private static Date parseDate(SimpleDateFormat format, String text) {
		if (text == null) return null;
		try {
			// Trimmed first; text that does not parse counts as not picked.
			return format.parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	private static String roleId() {
		ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
		return user == null || user.getRoleid() == null ? "" : user.getRoleid().trim();
	}

	/** A dialog needs a live screen; other contexts are tried (showSafely catches failures). */
	private static boolean canShow(Context context) {
		// Non-Activity contexts are allowed through; showSafely catches a failed show.
		return context != null && !(context instanceof Activity && isActivityGone((Activity) context));
	}

	private static boolean showSafely(Dialog d) {
		try {
			d.show();
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	private static void dismissSafely(Dialog d) {
		if (d == null) return;
		try {
			d.dismiss();
		} catch (RuntimeException e) {
			// its window is already gone
		}
	}

	private static boolean isShowing(Dialog d) {
		return d != null && d.isShowing();
	}

	private static void replaceCurrentDialog(Dialog d) {
		// The old choice dialog closes even when the new one fails to show.
		dismissChoiceDialog();
		if (showSafely(d)) currentDialog = d;
	}

	private static void replaceConfirmDialog(Dialog d) {
		Dialog old = dialog;
		dialog = null;
		dismissSafely(old);
		if (showSafely(d)) dialog = d;
	}

	/** A short text that closes itself after delay ms. */
	private static void showNotice(Activity activity, String text, long delay) {
		if (!canShow(activity)) return;
		dismissSafely(loadingDialog);
		LinearLayout root = column(activity);
		addText(root, text, 18, null);
		Dialog d = newDialog(activity, root, true);
		if (!showSafely(d)) return;
		loadingDialog = d;
		// Posted on the main looper, so the close runs on the UI thread whichever thread called
		// this.
		new Handler(Looper.getMainLooper()).postDelayed(new DismissRunnable(), delay);
	}

	private static Dialog newDialog(Context context, View content, boolean cancelable) {
		Dialog d = new Dialog(context);
		// Must come before setContentView, which the platform requires.
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(content);
		d.setCancelable(cancelable);
		return d;
	}

	private static LinearLayout column(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		// 260 dp minimum width and 12 dp padding on every dialog built here.
		layout.setMinimumWidth(dip2px(context, 260));
		int padding = dip2px(context, 12);
		layout.setPadding(padding, padding, padding, padding);
		return layout;
	}

	private static LinearLayout row(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		return layout;
	}

	/** Adds a centred text (a button when listener is set); rows share their width. */
	private static TextView addText(LinearLayout parent, String text, float size,
			View.OnClickListener listener) {
		Context context = parent.getContext();
		TextView view = new TextView(context);
		view.setText(text == null ? "" : text);
		view.setTextSize(size);
		// Blue marks clickable text; plain text is dark grey.
		view.setTextColor(listener != null ? Color.rgb(0x1e, 0x88, 0xe5) : Color.DKGRAY);
		view.setGravity(Gravity.CENTER);
		int padding = dip2px(context, 10);
		view.setPadding(padding, padding, padding, padding);
		if (listener != null) view.setOnClickListener(listener);
		if (parent.getOrientation() == LinearLayout.HORIZONTAL) {
			// Width 0 with weight 1 splits a row evenly, so two buttons take half each.
			parent.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		} else {
			parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		return view;
	}

	/** List item taps to a dialog click listener (ClickForwardListener supplies the dialog). */
	private static class ItemClickForward implements AdapterView.OnItemClickListener {
		private final DialogInterface.OnClickListener target;

		ItemClickForward(DialogInterface.OnClickListener target) {
			this.target = target;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The dialog argument is null here; position is the 0-based row.
			target.onClick(null, position);
		}
	}

	/** Reports the input text, then closes the input dialog. */
	private static class InputConfirmListener implements View.OnClickListener {
		private final EditText input;
		private final ResultCallback callback;

		InputConfirmListener(EditText input, ResultCallback callback) {
			this.input = input;
			this.callback = callback;
		}

		@Override
		public void onClick(View v) {
			// The text is read before the dialog closes.
			if (callback != null) callback.onResult(input.getText().toString().trim());
			Dialog d = dialog;
			dialog = null;
			dismissSafely(d);
		}
	}

	/** Stores the checked states, closes the picker and reports the 1-based positions. */
	private static class CategoryConfirmListener implements View.OnClickListener {
		private final ListView list;
		private final ArrayList<Boolean> states;
		private final CompletionCallback callback;

		CategoryConfirmListener(ListView list, ArrayList<Boolean> states, CompletionCallback callback) {
			this.list = list;
			this.states = states;
			this.callback = callback;
		}

		@Override
		public void onClick(View v) {
			StringBuilder result = new StringBuilder();
			for (int i = 0; i < list.getCount(); i++) {
				boolean checked = list.isItemChecked(i);
				// States shorter than the list are updated only as far as they reach.
				if (states != null && i < states.size()) states.set(i, checked);
				if (checked) {
					if (result.length() > 0) result.append(',');
					// Positions are 1-based: rows 0 and 2 checked give "1,3"; nothing checked
					// gives "".
					result.append(i + 1);
				}
			}
			// Closed before the callback so a callback that opens another picker keeps it; closing
			// after would dismiss the new currentDialog.
			dismissChoiceDialog();
			if (callback != null) callback.onComplete(result.toString());
		}
	}

	/** Item 0: camera into the screen's tempFile; item 1: gallery. */
	private static class PhotoSourceListener implements DialogInterface.OnClickListener {
		private final Activity activity;

		PhotoSourceListener(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface d, int which) {
			// Closed before the camera or gallery starts.
			d.dismiss();
			// Any item other than 0 opens the gallery.
			if (which == 0) {
				// A fixed name, so each shot overwrites the last.
				File file = new File(Environment.getExternalStorageDirectory(), "share_cover_temp.jpg");
				try {
					// The share editor crops its public tempFile when the camera returns.
					activity.getClass().getField("tempFile").set(activity, file);
				} catch (Exception e) {
					// a screen without that field
				}
				// The camera starts even when the screen has no tempFile field.
				takePhoto(activity, file);
			} else {
				pickPhoto(activity);
			}
		}
	}
}
