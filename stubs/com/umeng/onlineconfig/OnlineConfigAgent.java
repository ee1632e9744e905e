package com.umeng.onlineconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Stand-in for Umeng's OnlineConfigAgent. The "online" parameters come from a java.util.Properties
 * file named by the system property umeng.onlineconfig (none when unset or unreadable).
 * updateOnlineConfig loads them at once and tells the listener on the main looper, as the SDK does
 * once its request returns; getConfigParams answers "" for a missing key.
 */
public class OnlineConfigAgent {
	private static final OnlineConfigAgent instance = new OnlineConfigAgent();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private Properties params = new Properties();
	private UmengOnlineConfigureListener listener;

	public static OnlineConfigAgent getInstance() {
		return instance;
	}

	public void updateOnlineConfig(Context context) {
		final Properties loaded = load();
		synchronized (this) {
			params = loaded;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				UmengOnlineConfigureListener current;
				synchronized (OnlineConfigAgent.this) {
					current = listener;
				}
				if (current != null)
					current.onDataReceived(toJson(loaded));
			}
		});
	}

	public synchronized void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
		this.listener = listener;
	}

	public synchronized void removeOnlineConfigListener() {
		listener = null;
	}

	public synchronized String getConfigParams(Context context, String key) {
		return params.getProperty(key, "");
	}

	private static Properties load() {
		Properties properties = new Properties();
		String path = System.getProperty("umeng.onlineconfig");
		if (path == null || path.isEmpty())
			return properties;
		try (InputStream in = new FileInputStream(path)) {
			properties.load(new InputStreamReader(in, "UTF-8"));
		} catch (IOException e) {
			properties.clear();
		}
		return properties;
	}

	private static JSONObject toJson(Properties properties) {
		JSONObject json = new JSONObject();
		for (String name : properties.stringPropertyNames()) {
			try {
				json.put(name, properties.getProperty(name));
			} catch (JSONException e) {
			}
		}
		return json;
	}
}
