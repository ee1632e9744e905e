/*
 * Toasts the app's network error text on its screen each time a connectivity broadcast finds no
 * connected active network.
 */
package com.brarerio.android.colleague.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;

/**
 * Network change broadcast of the space screens: when the device has no connection, the screen
 * says so.
 */
public class NetworkReceiver extends BroadcastReceiver {
	/**
	 * The toast is shown on this screen, not on the broadcast's context.
	 */
	final Activity activity;

	public NetworkReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service counts as no network.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		// A finishing screen gets no toast, so a closing page does not report a lost network.
		if ((info == null || !info.isConnected()) && !activity.isFinishing()) {
			Toast.makeText(activity, MyApplication.networkErrorMessage, Toast.LENGTH_SHORT).show();
		}
	}
}
