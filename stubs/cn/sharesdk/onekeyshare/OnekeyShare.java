package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ShareSDK's OnekeyShare: collects the share's content; show() completes the share
 * at once (no platform apps exist here) and records it, in memory, in getShares(); the panel's
 * extra entries are chosen with chooseCustomerLogo.
 */
public class OnekeyShare {
	private static final List<Map<String, String>> shares = new ArrayList<Map<String, String>>();
	/** The panel shown last. */
	private static OnekeyShare shown;

	private final Map<String, View.OnClickListener> customerLogos = new LinkedHashMap<String, View.OnClickListener>();

	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public void disableSSOWhenAuthorize() {
		params.put("disableSSO", "true");
	}

	public void setTitle(String title) {
		params.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		params.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		params.put("text", text);
	}

	public void setImagePath(String imagePath) {
		params.put("imagePath", imagePath);
	}

	public void setUrl(String url) {
		params.put("url", url);
	}

	public void setSite(String site) {
		params.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		params.put("siteUrl", siteUrl);
	}

	/** The platform to share to; without one the user would pick it from the share panel. */
	public void setPlatform(String platform) {
		params.put("platform", platform);
	}

	public void setDialogMode() {
		params.put("dialogMode", "true");
	}

	public void setSilent(boolean silent) {
		params.put("silent", String.valueOf(silent));
	}

	/** The callers pass null: the content is shared as set. */
	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
	}

	/** Adds an extra entry to the share panel: its label, and the listener it calls when chosen. */
	public void setCustomerLogo(Bitmap enableLogo, Bitmap disableLogo, String label, View.OnClickListener listener) {
		// The two bitmaps are ignored here, while OnekeyShare draws them as the entry's enabled
		// and disabled icons.
		params.put("customerLogo", label);
		customerLogos.put(label, listener);
	}

	public void show(Context context) {
		show(context, null, null);
	}

	/** The app's variant: also names the shared item's source and id. */
	public void show(Context context, String source, String sourceId) {
		if (!ShareSDK.isInitialized())
			throw new IllegalStateException("ShareSDK.initSDK was not called");
		Map<String, String> share = new LinkedHashMap<String, String>(params);
		if (source != null)
			share.put("source", source);
		if (sourceId != null)
			share.put("sourceId", sourceId);
		synchronized (shares) {
			shares.add(Collections.unmodifiableMap(share));
			shown = this;
		}
	}

	/** Chooses the extra entry labelled label on the panel shown last, as a user would; false when it has none. */
	public static boolean chooseCustomerLogo(String label) {
		View.OnClickListener listener;
		synchronized (shares) {
			listener = shown == null ? null : shown.customerLogos.get(label);
		}
		if (listener == null)
			return false;
		listener.onClick(null);
		return true;
	}

	/** The shares completed so far, oldest first. */
	public static List<Map<String, String>> getShares() {
		synchronized (shares) {
			return new ArrayList<Map<String, String>>(shares);
		}
	}
}
