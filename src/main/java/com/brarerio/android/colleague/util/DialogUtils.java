/*
 * Static dialog helpers for older screens: every progress and loading variant, and
 * showConfirmDialog, pass straight through to DialogUtil. showDialog builds a platform AlertDialog
 * itself, and loginNameToUid normalises a login name.
 */
package com.brarerio.android.colleague.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog helpers of the older screens; progress and confirm dialogs are DialogUtil's.
 */
public class DialogUtils {

	public static void showProgress(Context context, String message) {
		DialogUtil.showLoading(context, message);
	}

	public static void showProgress(Context context, int messageId) {
		// The resource id is turned into text here, so context must not be null, unlike in
		// showDialog.
		DialogUtil.showLoading(context, context.getString(messageId));
	}

	public static void showLoading(Context context, String message) {
		DialogUtil.showLoading(context, message);
	}

	public static void showProgressDialog(Context context, String message) {
		DialogUtil.showLoading(context, message);
	}

	public static void dismissProgress() {
		DialogUtil.dismissLoading();
	}

	public static void dismissLoading() {
		DialogUtil.dismissLoading();
	}

	public static void showConfirmDialog(Context context, String title, String message,
			boolean cancelable, boolean showCancel, String okText, String cancelText,
			ResultCallback ok, ResultCallback cancel) {
		DialogUtil.showConfirmDialog(context, title, message, cancelable, showCancel, okText,
				cancelText, ok, cancel);
	}

	/** Confirm dialog whose buttons take platform dialog listeners (null = just close). */
	public static void showDialog(Context context, String title, String message, boolean cancelable,
			boolean showCancel, String okText, String cancelText, DialogInterface.OnClickListener ok,
			DialogInterface.OnClickListener cancel) {
		// Nothing is shown for a null context, or for an Activity that DialogUtil.isActivityGone
		// reports.
		if (context == null || (context instanceof Activity && DialogUtil.isActivityGone((Activity) context))) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// A null or empty title leaves the dialog without a title.
		if (title != null && title.length() > 0) builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(cancelable);
		// A null okText falls back to the built-in label; a null listener just closes the dialog.
		builder.setPositiveButton(okText == null ? "确定" : okText, ok);
		// With showCancel false, the cancel text and listener are ignored.
		if (showCancel) builder.setNegativeButton(cancelText == null ? "取消" : cancelText, cancel);
		builder.show();
	}

	/** Chat user id of a login name: Hyphenate ids are lower case. */
	public static String loginNameToUid(String loginName) {
		// Trims and lower-cases, so " Alice " becomes "alice".
		return loginName == null ? null : loginName.trim().toLowerCase();
	}
}
