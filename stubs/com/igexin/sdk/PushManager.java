package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK's PushManager. No push server is reached: initialize() gives
 * the install a client id (kept in the app's preferences) and delivers it, as the SDK does, in a
 * broadcast to the app's receiver (action "com.igexin.sdk.action." + the PUSH_APPID meta-data,
 * extras action=10002 and clientid).
 */
public class PushManager {
	private static final PushManager instance = new PushManager();

	private String clientId;

	public static PushManager getInstance() {
		return instance;
	}

	public synchronized void initialize(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (clientId == null) {
			SharedPreferences prefs = app.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
			clientId = prefs.getString("clientid", null);
			if (clientId == null) {
				clientId = UUID.randomUUID().toString().replace("-", "");
				prefs.edit().putString("clientid", clientId).apply();
			}
		}
		Intent intent = new Intent("com.igexin.sdk.action." + appId(app));
		intent.setPackage(app.getPackageName());
		intent.putExtra("action", 10002);
		intent.putExtra("clientid", clientId);
		app.sendBroadcast(intent);
	}

	/** Acknowledges a pass-through message (there is no server to tell); false before initialize or without ids. */
	public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
		// actionId is ignored here; the SDK sends it with the feedback to the push server.
		if (clientId == null || taskId == null || messageId == null)
			return false;
		return true;
	}

	private static String appId(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = info.metaData;
			Object id = meta != null ? meta.get("PUSH_APPID") : null;
			return id != null ? id.toString() : "";
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
