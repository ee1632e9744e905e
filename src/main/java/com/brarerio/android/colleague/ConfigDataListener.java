/*
 * Reacts to the first delivery of online configuration data. If no server URL is set yet, it
 * reloads the configuration into AppPrefs and saves the URL. It then unregisters the listener.
 */
package com.brarerio.android.colleague;

import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

class ConfigDataListener implements UmengOnlineConfigureListener {

	final MyApplication app;

	ConfigDataListener(MyApplication application) {
		app = application;
	}

	@Override
	public void onDataReceived(JSONObject data) {
		// Remote values may arrive after onCreate already ran loadOnlineConfig, so an empty URL
		// here gets a second attempt.
		if (AppPrefs.serverUrl == null || AppPrefs.serverUrl.length() == 0) {
			app.loadOnlineConfig();
			AppPrefs.setServerUrl(AppPrefs.serverUrl);
		}

		OnlineConfigAgent.getInstance().removeOnlineConfigListener();
	}
}
